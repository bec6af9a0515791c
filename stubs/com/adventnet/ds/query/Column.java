/* Stand-in for the persistence framework's query column; "*" means every column. */
package com.adventnet.ds.query;

public class Column {

	public String table;
	public String name;

	public Column(String table,String name){
		this.table = table;
		this.name = name;
	}

	@Override
	public String toString(){
		return table+"."+name;
	}
}
