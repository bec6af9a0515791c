/*
 * Tests StorageDBUtil against an in-memory H2 table and a root-logger handler that records every
 * log message, so tests can check both rows and logged output.
 */
package com.me.opstor.framework.db;

import static org.junit.Assert.*;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.me.opstor.framework.exception.StorageException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.BeforeClass;
import org.junit.Test;

public class StorageDBUtilTest {

	/**
	 * Static so the handler added once in setUp fills it for every test instance.
	 */
	static List<String> log = new ArrayList<>();
	/**
	 * JUnit makes a new instance per test, so each test's exception collects only its own DB
	 * errors.
	 */
	StorageException exception = new StorageException();
	StorageDBUtil util = new StorageDBUtil(exception);

	@BeforeClass
	public static void setUp() throws Exception{
		// DB_CLOSE_DELAY=-1 keeps the database alive after this connection closes, so later
		// connections to the same URL still see the table.
		try(Connection con = DriverManager.getConnection("jdbc:h2:mem:storage;DB_CLOSE_DELAY=-1")){
			// Two 'a' rows feed the count check; 'b', 'c' and 'd' each belong to one test, so
			// results don't depend on test order.
			con.createStatement().execute("CREATE TABLE Volume(NAME VARCHAR(9)); INSERT INTO Volume VALUES('a'),('a'),('b'),('c'),('d')");
		}
		Logger.getLogger("").addHandler(new Handler(){
			public void publish(LogRecord r){
				log.add(r.getMessage());
			}
			public void flush(){}
			public void close(){}
		});
	}

	static Criteria name(String table,String value){
		return new Criteria(new Column(table,"NAME"),value);
	}

	@Test
	public void getDOForCriteria(){
		assertEquals(2,util.getDOForCriteria("Volume",name("Volume","a")).size("Volume"));
		// A criteria matching no rows gives null, not an empty result.
		assertNull(util.getDOForCriteria("Volume",name("Volume","x")));
		assertTrue(log.contains("printQuery : SELECT Volume.* FROM Volume WHERE Volume.NAME = ?"));
	}

	@Test
	public void getOperationType(){
		assertEquals("update",util.getOperationType("Volume",name("Volume","b")));
		assertEquals("add",util.getOperationType("Volume",name("Volume","x")));
	}

	@Test
	public void deleteOldRows(){
		util.deleteOldRows("Volume",name("Volume","c"));
		// Only the delete of 'd' runs with server role 2; the property is cleared afterwards so
		// other tests keep the default role.
		System.setProperty("server.role","2");
		util.deleteOldRows("Volume",name("Volume","d"));
		System.clearProperty("server.role");
		assertEquals("add",util.getOperationType("Volume",name("Volume","c")));
		assertEquals("add",util.getOperationType("Volume",name("Volume","d")));
		assertEquals("update",util.getOperationType("Volume",name("Volume","b")));
		// Only the role-2 delete logs a delete notification.
		assertFalse(log.contains("sendDeleteCriteria : Volume.NAME = c, 376, 1"));
		assertTrue(log.contains("sendDeleteCriteria : Volume.NAME = d, 376, 1"));
	}

	@Test
	public void dbErrors(){
		// A missing table doesn't throw; the call still answers "add" and the DB message lands in
		// the shared exception.
		assertEquals("add",util.getOperationType("Missing",name("Missing","a")));
		assertTrue(exception.getMessage().contains("Table \"MISSING\" not found"));
	}
}
