package com.garneto.app1.user.data;

/**
 * One wallet record. Nothing reads its fields yet.
 */
public class WalletRecordDetail {
}
