/* Stand-in for the persistence framework's rows read for one table. */
package com.adventnet.persistence;

public class DataObject {

	private String table;
	private int rows;

	public DataObject(String table,int rows){
		this.table = table;
		this.rows = rows;
	}

	public int size(String tableName){
		return table.equals(tableName) ? rows : 0;
	}
}
