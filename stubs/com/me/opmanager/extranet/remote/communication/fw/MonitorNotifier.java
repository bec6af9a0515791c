/* Stand-in for the notifier to the central server, which can't be had here: it logs what it would send. */
package com.me.opmanager.extranet.remote.communication.fw;

import com.adventnet.ds.query.Criteria;
import java.util.logging.Logger;

public class MonitorNotifier {

	public static void sendDeleteCriteria(Criteria criteria,int type,int mode){
		Logger.getLogger(MonitorNotifier.class.getName()).info("sendDeleteCriteria : "+criteria.column+" = "+criteria.value+", "+type+", "+mode);
	}
}
