/* Stand-in for the persistence framework's select query on one table. */
package com.adventnet.ds.query;

public class SelectQueryImpl extends SelectQuery {

	public SelectQueryImpl(Table table){
		this.table = table;
	}
}
