/*
 * Holds four public static, non-final string names that any code may read or reassign at runtime.
 */
package uld.sdk.tools;

public class SdkConfig {
	public static String SHAREDUSERNAME = "Uld_User";
	public static String mhxy_SHAREDUSERNAME="Uld_User_mhxy2";
	public static String Jzdg_SHAREDUSERNAME="Uld_User_Jzdg3";
	public static String Aj_SHAREDUSERNAME="Uld_User_aj8";
}
