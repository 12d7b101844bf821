/*
 * Groups two byte-backed enums, one for a detail status and one for an execution result. Each
 * constant carries a fixed byte 0x00 to 0x02. Each parse scans values() in declaration order,
 * returns the first constant whose byte matches, and falls back to the 0x00 constant for any other
 * byte.
 */
package wh.member.model;

public class RebateDetailEnum {
public enum RebateDetailStatus {
状态 ((byte) 0x00)/*默认*/,
有效 ((byte) 0x01),
无效 ((byte) 0x02);
private final byte value;

public byte getValue() {
return this.value;
}

private RebateDetailStatus(byte value) {
this.value = value;
}

/**
 * Unknown input is not an error: parse((byte) 7) returns 状态.
 */
public static  RebateDetailStatus parse(byte value) {
RebateDetailStatus retValue =状态;
for (RebateDetailStatus item : RebateDetailStatus.values()) {
if (value == item.getValue()) {
retValue = item;
break;
}
}
return retValue;
}
}
public enum ExecuteType {
返利执行情况 ((byte) 0x00)/*默认*/,
执行成功 ((byte) 0x01),
执行失败 ((byte) 0x02);
private final byte value;

public byte getValue() {
return this.value;
}

private ExecuteType(byte value) {
this.value = value;
}

/**
 * Same scan and fallback; parse((byte) 2) returns 执行失败, parse((byte) -1) returns 返利执行情况.
 */
public static  ExecuteType parse(byte value) {
ExecuteType retValue =返利执行情况;
for (ExecuteType item : ExecuteType.values()) {
if (value == item.getValue()) {
retValue = item;
break;
}
}
return retValue;
}
}
}
