package com.talleno.talleno.llpay;

/**
 * Recharge order bean filled by fastjson; nothing reads its fields.
 */
public class PayOrder {
}
