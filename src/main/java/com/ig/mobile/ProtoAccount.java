package com.ig.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoAccount extends GeneratedMessageLite<ProtoAccount, ProtoAccount.Builder>
        implements ProtoAccountOrBuilder {
        private ProtoAccount() {
    accountId_ = "";
    currencyExchangeRateEpic_ = "";
    currencyIsoCode_ = "";
    siteId_ = "";
            }

    public static final int ACCOUNTID_FIELD_NUMBER = 1;
    private String accountId_;
    
    public static final int ACCOUNTSUBTYPE_FIELD_NUMBER = 2;
    private int accountSubtype_;
    
    public static final int CURRENCYEXCHANGERATEEPIC_FIELD_NUMBER = 3;
    private String currencyExchangeRateEpic_;
    
    public static final int CURRENCYISOCODE_FIELD_NUMBER = 4;
    private String currencyIsoCode_;
    
    public static final int ISCONTROLLEDRISK_FIELD_NUMBER = 5;
    private boolean isControlledRisk_;
    
    public static final int SITEID_FIELD_NUMBER = 6;
    private String siteId_;
    
    public static final int SWAPBAND_FIELD_NUMBER = 7;
    private int swapBand_;
    
    @SuppressWarnings("hiding")
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ProtoAccount, Builder>
            implements
                    ProtoAccountOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProtoAccount();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"accountId_", "accountSubtype_", "currencyExchangeRateEpic_", "currencyIsoCode_",
                        "isControlledRisk_", "siteId_", "swapBand_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0208\u0007\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ProtoAccount.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
            
                return PARSER;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
    
    private static final ProtoAccount DEFAULT_INSTANCE;
    
    static {
        DEFAULT_INSTANCE = new ProtoAccount();
        GeneratedMessageLite.registerDefaultInstance(
                ProtoAccount.class, DEFAULT_INSTANCE);
    }
    
    private static volatile Parser<ProtoAccount> PARSER;
    
}
