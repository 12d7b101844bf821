/*
 * Groups two byte-backed enums for a rebate's status and process stage. Each parse scans values()
 * and returns the matching constant, falling back to the 0x00 constant for unknown bytes.
 * ProcessType uses 1, 2 and 4, leaving 3 unmapped.
 */
package wh.member.model;

public class RebateEnum {
public enum RebateStatus {
状态 ((byte) 0x00)/*默认*/,
有效 ((byte) 0x01),
无效 ((byte) 0x02);
private final byte value;

public byte getValue() {
return this.value;
}

private RebateStatus(byte value) {
this.value = value;
}

public static  RebateStatus parse(byte value) {
RebateStatus retValue =状态;
for (RebateStatus item : RebateStatus.values()) {
if (value == item.getValue()) {
retValue = item;
break;
}
}
return retValue;
}
}
public enum ProcessType {
返利进度类型 ((byte) 0x00)/*默认*/,
未开始执行 ((byte) 0x01),
执行中 ((byte) 0x02),
执行结束 ((byte) 0x04);
private final byte value;

public byte getValue() {
return this.value;
}

private ProcessType(byte value) {
this.value = value;
}

/**
 * Because no constant holds 3, parse((byte) 3) returns the default 返利进度类型, the same as
 * parse((byte) 0).
 */
public static  ProcessType parse(byte value) {
ProcessType retValue =返利进度类型;
for (ProcessType item : ProcessType.values()) {
if (value == item.getValue()) {
retValue = item;
break;
}
}
return retValue;
}
}
}
