/* Stand-in for the host: its server role, from the system property server.role (default 1). */
package com.adventnet.nms.util;

public class NmsUtil {

	public static int getServerRole(){
		return Integer.getInteger("server.role",1);
	}
}
