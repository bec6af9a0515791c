/* Stand-in for the persistence framework: JDBC on the database named by the system property db.url. */
package com.adventnet.persistence;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.SelectQuery;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DataAccess {

	public static DataObject get(SelectQuery query) throws DataAccessException{
		return new DataObject(query.table.name,run(new Ansi92SQLGenerator().getSQLForSelect(query),query.criteria,true));
	}

	public static void delete(Criteria criteria) throws DataAccessException{
		run("DELETE FROM "+criteria.column.table+" WHERE "+criteria.column.name+" = ?",criteria,false);
	}

	/** Runs the SQL with the criteria's value; returns the rows read or deleted. */
	private static int run(String sql,Criteria criteria,boolean select) throws DataAccessException{
		try(Connection con = DriverManager.getConnection(System.getProperty("db.url","jdbc:h2:mem:storage;DB_CLOSE_DELAY=-1"));
				PreparedStatement st = con.prepareStatement(sql)){
			st.setObject(1,criteria.value);
			if(!select){
				return st.executeUpdate();
			}
			int rows = 0;
			for(ResultSet rs = st.executeQuery(); rs.next();){
				rows++;
			}
			return rows;
		}
		catch(SQLException e){
			throw new DataAccessException(e.getMessage());
		}
	}
}
