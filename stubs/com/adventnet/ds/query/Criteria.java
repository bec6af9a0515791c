/* Stand-in for the persistence framework's criteria: column = value. */
package com.adventnet.ds.query;

public class Criteria {

	public Column column;
	public Object value;

	public Criteria(Column column,Object value){
		this.column = column;
		this.value = value;
	}
}
