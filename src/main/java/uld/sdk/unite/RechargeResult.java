package uld.sdk.unite;

/**
 * 充值结果
 * */
public class RechargeResult {
}
