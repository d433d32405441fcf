// Stand-in for the analytics SDK's account record; only its type enum is used.
package com.tendcloud.tenddata;

public class TDAccount {

    public enum AccountType {
        ANONYMOUS, REGISTERED
    }
}
