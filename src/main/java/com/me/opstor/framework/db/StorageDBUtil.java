package com.me.opstor.framework.db;

import com.adventnet.db.adapter.Ansi92SQLGenerator;
import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.persistence.DataAccess;
import com.adventnet.persistence.DataAccessException;
import com.adventnet.persistence.DataObject;
import com.me.opmanager.extranet.remote.communication.fw.MonitorNotifier;
import com.me.opstor.common.SANLogger;
import com.me.opstor.framework.exception.StorageException;

/**
 * Util class to handle DB. Contains methods to fetch and delete rows.<br>
 * Note: Fail fast is not implemented in the DB util methods; DB errors are recorded in the StorageException.
 */
public class StorageDBUtil {

	private SANLogger out = new SANLogger(StorageDBUtil.class.getName());
	private Ansi92SQLGenerator gen = new Ansi92SQLGenerator();
	private StorageException exception;

	/**
	 * The given exception is shared and mutated by every DB call; it must not be null, or the
	 * first DB error raises a NullPointerException.
	 */
	public StorageDBUtil(StorageException exception){
		this.exception = exception;
	}

	/**
	 * <p> This method deletes the rows meeting the criteria, if any such rows exist in the table.
	 * 
	 * @param String tableName : Table name to delete rows
	 * @param Criteria criteria : Criteria for the deletion
	 */

	public void deleteOldRows(String tableName,Criteria criteria){
		String dbOpr = getOperationType(tableName,criteria);

		// The extra select runs first only to skip the delete when no rows match; a failed lookup
		// still counts as "update", so the delete is then attempted anyway.
		if("update".equalsIgnoreCase(dbOpr)){
			deleteBasedOnCriteria(criteria);
		}
	}

	/**
	 * This method deletes the row from database on the base of criteria.<br>
	 * @param criteria : Criteria for the deletion
	 */
	private void deleteBasedOnCriteria(Criteria criteria){
		try{
			DataAccess.delete(criteria);

			// For server role 2, also send the delete criteria through MonitorNotifier
			if(NmsUtil.getServerRole() == 2){
				// Runs only after the local delete succeeded; if DataAccess.delete throws, nothing
				// is forwarded.
				MonitorNotifier.sendDeleteCriteria(criteria,
						376, 
						1);
			}
		}
		catch(DataAccessException e){
			exception.addDBException(e.getMessage());
			out.throwing(e);
		}
	}

	/**
	 * This method retrieves the row from database depending on the criteria passed
	 * 
	 * @param String tableName - Name of the table
	 * @param Criteria criteria - Criteria based on which row will be fetched
	 * @returns DataObject :  DataObject contains the Rows/columns with respective value based on the criteria, or null if none
	 * 
	 */
	public DataObject getDOForCriteria(String tableName,Criteria criteria){
		// "*" is passed as a column name, so the select lists tableName."*" instead of naming each
		// column.
		String[] columns = {"*"};
		return getDOForCriteria(tableName,criteria,columns);
	}

	/**
	 * This method retrieves the row from database depending on the criteria passed
	 * 
	 * @param String tableName - Name of the table
	 * @param Criteria criteria - Criteria based on which row will be fetched
	 * @param String[] -Array contains the Column name. Only this columns value will be fecthed form the DataObject
	 * @returns DataObject :  DataObject contains the Rows/columns with respective value based on the criteria, or null if none
	 * 
	 */
	private DataObject getDOForCriteria(String tableName,Criteria criteria,String[] columns){
		try{
			SelectQuery selectQuery = new SelectQueryImpl(new Table(tableName));
			for(String columnName : columns){
				selectQuery.addSelectColumn(new Column(tableName,columnName));
			}
			selectQuery.setCriteria(criteria);
			// Logs the generated SQL at info level on every lookup, including each
			// getOperationType call.
			printSelectQuery(selectQuery);
			DataObject dObj = DataAccess.get(selectQuery);
			// A query that succeeds but yields no rows for this table returns null, the same as a
			// failed query, so callers cannot tell "no rows" from a DB error except through the
			// StorageException.
			if(dObj != null && dObj.size(tableName) > 0){
				return dObj;
			}
		}
		catch (DataAccessException e){
			// Errors are collected rather than thrown, so one StorageException can carry several
			// DB messages across calls on this instance.
			exception.addDBException(e.getMessage());
			out.throwing(e);
		}
		return null;
	}

	/**
	 * This method validate what type of operation will be performed with the Data.
	 * 
	 * @param String tableName - Name of the table
	 * @param Criteria criteria - criteria based on which operation will be identified.
	 * @return "update"- if the row already exist else return "add"
	 */
	public String getOperationType(String tableName,Criteria criteria){
		// Defaults to "update", so an unexpected exception from the lookup reports the row as
		// existing; only a null result from the lookup turns it into "add".
		String toRet = "update";
		try{
			DataObject dObj = getDOForCriteria(tableName,criteria);
			if(dObj == null){
				toRet = "add";
			}
		}
		catch (Exception e){
			out.throwing(e);
		}
		return toRet;
	}

	public void printSelectQuery(SelectQuery selectQuery){
		try{
			out.info("printQuery : "+gen.getSQLForSelect(selectQuery));
		}
		catch (Exception e){
			out.throwing(e);
		}
	}

}
