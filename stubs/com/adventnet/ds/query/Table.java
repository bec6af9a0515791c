/* Stand-in for the persistence framework's query table. */
package com.adventnet.ds.query;

public class Table {

	public String name;

	public Table(String name){
		this.name = name;
	}
}
