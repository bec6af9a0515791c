import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.me.opstor.framework.db.StorageDBUtil;
import com.me.opstor.framework.exception.StorageException;

/**
 * Example: java Example.java TABLE COLUMN VALUE deletes the rows of TABLE where COLUMN = VALUE.
 */
public class Example {

	public static void main(String[] args){
		// Collects the util's DB errors instead of throwing them; printed last, empty when none.
		StorageException exception = new StorageException();
		StorageDBUtil util = new StorageDBUtil(exception);
		Criteria criteria = new Criteria(new Column(args[0],args[1]),args[2]);
		// "update" while matching rows exist, "add" once they are gone.
		System.out.println(util.getOperationType(args[0],criteria));
		util.deleteOldRows(args[0],criteria);
		System.out.println(util.getOperationType(args[0],criteria));
		System.out.println(exception.getMessage());
	}
}
