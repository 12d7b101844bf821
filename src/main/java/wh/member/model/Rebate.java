/*
 * Serializable record of a rebate: a title, manager and user ids and names, money amounts, a
 * count, begin and end dates with Begin/End variants, a description, a process type and a status.
 * Amounts are BigDecimal and, unlike the Date fields, their getters return null until set. Date
 * getters return Utility.getDbMinDate() in place of null. The byte processType and status hold raw
 * codes that RebateEnum's parse methods can turn into constants; this class itself performs no
 * conversion or checks.
 */
package wh.member.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import uld.sdk.tools.Utility;

public class Rebate implements Serializable {
	/**
	 * Explicit UID keeps Java serialization compatible across compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	public Rebate(){
		
	}
private int rebateId;
public int getRebateId() {
return rebateId;
}
public void setRebateId(int value) {
this.rebateId = value;
}


private int mManagerId;
public int getMManagerId() {
return mManagerId;
}
public void setMManagerId(int value) {
this.mManagerId = value;
}


private String mManagerName;
public String getMManagerName() {
return mManagerName;
}
public void setMManagerName(String value) {
this.mManagerName = value;
}


private String title;
public String getTitle() {
return title;
}
public void setTitle(String value) {
this.title = value;
}


private int mUserId;
public int getMUserId() {
return mUserId;
}
public void setMUserId(int value) {
this.mUserId = value;
}


private String mUserName;
public String getMUserName() {
return mUserName;
}
public void setMUserName(String value) {
this.mUserName = value;
}


/**
 * Has no default; getPayAccount returns null until set, so callers doing arithmetic must handle
 * null.
 */
private BigDecimal payAccount;
public BigDecimal getPayAccount() {
return payAccount;
}
public void setPayAccount(BigDecimal value) {
this.payAccount = value;
}


/**
 * Nothing here ties rebateAccount to singleRebateAccount times rebateCount; each amount and the
 * count are set independently.
 */
private BigDecimal rebateAccount;
public BigDecimal getRebateAccount() {
return rebateAccount;
}
public void setRebateAccount(BigDecimal value) {
this.rebateAccount = value;
}


private BigDecimal singleRebateAccount;
public BigDecimal getSingleRebateAccount() {
return singleRebateAccount;
}
public void setSingleRebateAccount(BigDecimal value) {
this.singleRebateAccount = value;
}


/**
 * Defaults to 0; negative values are accepted.
 */
private int rebateCount;
public int getRebateCount() {
return rebateCount;
}
public void setRebateCount(int value) {
this.rebateCount = value;
}


/**
 * Getter substitutes Utility.getDbMinDate() for null, so an unset begin date reads the same as
 * that value.
 */
private Date rebateBeginDate;
public Date getRebateBeginDate() {
return rebateBeginDate == null ? Utility.getDbMinDate() : rebateBeginDate;
}
public void setRebateBeginDate(Date value) {
this.rebateBeginDate = value;
}


private Date rebateBeginDateBegin;
public Date getRebateBeginDateBegin() {
return rebateBeginDateBegin == null ? Utility.getDbMinDate() : rebateBeginDateBegin;
}
public void setRebateBeginDateBegin(Date value) {
this.rebateBeginDateBegin = value;
}


private Date rebateBeginDateEnd;
public Date getRebateBeginDateEnd() {
return rebateBeginDateEnd == null ? Utility.getDbMinDate() : rebateBeginDateEnd;
}
public void setRebateBeginDateEnd(Date value) {
this.rebateBeginDateEnd = value;
}


/**
 * Not checked against rebateBeginDate; an end before the begin is stored as given.
 */
private Date rebateEndDate;
public Date getRebateEndDate() {
return rebateEndDate == null ? Utility.getDbMinDate() : rebateEndDate;
}
public void setRebateEndDate(Date value) {
this.rebateEndDate = value;
}


private Date rebateEndDateBegin;
public Date getRebateEndDateBegin() {
return rebateEndDateBegin == null ? Utility.getDbMinDate() : rebateEndDateBegin;
}
public void setRebateEndDateBegin(Date value) {
this.rebateEndDateBegin = value;
}


private Date rebateEndDateEnd;
public Date getRebateEndDateEnd() {
return rebateEndDateEnd == null ? Utility.getDbMinDate() : rebateEndDateEnd;
}
public void setRebateEndDateEnd(Date value) {
this.rebateEndDateEnd = value;
}


private String description;
public String getDescription() {
return description;
}
public void setDescription(String value) {
this.description = value;
}


/**
 * Raw code; RebateEnum.ProcessType.parse maps it, e.g. 2 gives 执行中, while 3, which has no
 * constant, gives the default 返利进度类型.
 */
private byte processType;
public byte getProcessType() {
return processType;
}
public void setProcessType(byte value) {
this.processType = value;
}

/**
 * Raw code that RebateEnum.RebateStatus.parse maps, e.g. 1 gives 有效; it starts at 0, which parses
 * to 状态.
 */
private byte status=0;
public byte getStatus() {
return status;
}
public void setStatus(byte value) {
this.status=value;
}
}
