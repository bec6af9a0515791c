/* Stand-in for the persistence framework's select query. */
package com.adventnet.ds.query;

import java.util.ArrayList;
import java.util.List;

public class SelectQuery {

	public Table table;
	public List<Column> columns = new ArrayList<>();
	public Criteria criteria;

	public void addSelectColumn(Column column){
		columns.add(column);
	}

	public void setCriteria(Criteria criteria){
		this.criteria = criteria;
	}
}
