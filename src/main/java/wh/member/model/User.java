/*
 * Serializable account with an integer id and a name, both set through plain setters. The id
 * defaults to 0 and the name to null.
 */
package wh.member.model;

import java.io.Serializable;

/**
 * Serializable member account.
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;
	public User(){
		
	}
private int userId;
public int getUserId() {
return userId;
}
public void setUserId(int value) {
this.userId = value;
}


private String userName;
public String getUserName() {
return userName;
}
public void setUserName(String value) {
this.userName = value;
}

}
