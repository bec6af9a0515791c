/* Stand-in for the persistence framework's SQL generator; the criteria's value is bound as a parameter. */
package com.adventnet.db.adapter;

import com.adventnet.ds.query.SelectQuery;
import java.util.stream.Collectors;

public class Ansi92SQLGenerator {

	public String getSQLForSelect(SelectQuery query){
		return "SELECT "+query.columns.stream().map(String::valueOf).collect(Collectors.joining(", "))
				+" FROM "+query.table.name+" WHERE "+query.criteria.column+" = ?";
	}
}
