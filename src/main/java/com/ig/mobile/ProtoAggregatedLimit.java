package com.ig.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoAggregatedLimit extends GeneratedMessageLite<ProtoAggregatedLimit, ProtoAggregatedLimit.Builder>
        implements ProtoAggregatedLimitOrBuilder {
    private ProtoAggregatedLimit() {
            }

    public enum AggregatedLimitCase {
        EMPTY(1),
        MULTIPLE(2),
        SINGLE(3),
        AGGREGATEDLIMIT_NOT_SET(0);
        private final int value;
        private AggregatedLimitCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static AggregatedLimitCase valueOf(int value) {
          return forNumber(value);
        }

        public static AggregatedLimitCase forNumber(int value) {
          switch (value) {
            case 1: return EMPTY;
            case 2: return MULTIPLE;
            case 3: return SINGLE;
            case 0: return AGGREGATEDLIMIT_NOT_SET;
            default: return null;
          }
        }
        public int getNumber() {
          return this.value;
        }
    };
    
    private int aggregatedLimitCase_ = 0;
    private Object aggregatedLimit_;

    
    public AggregatedLimitCase getAggregatedLimitCase() {
        return AggregatedLimitCase.forNumber(aggregatedLimitCase_);
    }

    public static final int EMPTY_FIELD_NUMBER = 1;
    public boolean getEmpty() {
        return aggregatedLimitCase_ == 1 ? (Boolean) aggregatedLimit_ : false;
    }
    /**
     * <code>bool empty = 1;</code>
     * @param value The empty to set.
     */
    private void setEmpty(boolean value) {
        aggregatedLimitCase_ = 1;
        aggregatedLimit_ = value;
    }
    
    
    
    public static final int MULTIPLE_FIELD_NUMBER = 2;
    public boolean getMultiple() {
        return aggregatedLimitCase_ == 2 ? (Boolean) aggregatedLimit_ : false;
    }
    /**
     * <code>bool multiple = 2;</code>
     * @param value The multiple to set.
     */
    private void setMultiple(boolean value) {
        aggregatedLimitCase_ = 2;
        aggregatedLimit_ = value;
    }
    
    
    
    public static final int SINGLE_FIELD_NUMBER = 3;
    public Single getSingle() {
        return aggregatedLimitCase_ == 3 ? (Single) aggregatedLimit_ : Single.getDefaultInstance();
    }
    /**
     * <code>Single single = 3;</code>
     */
    private void setSingle(com.ig.mobile.ProtoAggregatedLimit.Single value) {
      value.getClass();
      aggregatedLimit_ = value;
      aggregatedLimitCase_ = 3;
    }
    
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ProtoAggregatedLimit prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProtoAggregatedLimit getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    
    
    public static final class Single extends GeneratedMessageLite<Single, Single.Builder>
            implements SingleOrBuilder {
        private Single() {
                    }

        public static final int LIMIT_FIELD_NUMBER = 1;
        private ProtoLimit.Level limit_;
        public static Single getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public ProtoLimit.Level getLimit() {
            return limit_ == null ? ProtoLimit.Level.getDefaultInstance() : limit_;
        }
        /**
         * <code>ProtoLimit.Level limit = 1;</code>
         */
        private void setLimit(ProtoLimit.Level value) {
          value.getClass();
          limit_ = value;
        }
        
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        
        
        
        @SuppressWarnings("hiding")
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ProtoAggregatedLimit.Single, Builder>
                implements
                        SingleOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            
            
            
            /**
             * <code>ProtoLimit.Level limit = 1;</code>
             */
            public static Single getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public ProtoLimit.Level getLimit() {
                return instance.getLimit();
            }

            public Builder setLimit(ProtoLimit.Level value) {
                copyOnWrite();
                ((Single) instance).setLimit(value);
                return this;
            }
            
            
        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Single();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"limit_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (Single.class) {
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
        
        private static final Single DEFAULT_INSTANCE;
        
        static {
            DEFAULT_INSTANCE = new Single();
            GeneratedMessageLite.registerDefaultInstance(
                    Single.class, DEFAULT_INSTANCE);
        }
        
        private static volatile Parser<Single> PARSER;
        
    }
    
    public interface SingleOrBuilder extends MessageLiteOrBuilder {
    }
    
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProtoAggregatedLimit();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"aggregatedLimit_", "aggregatedLimitCase_", Single.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001:\u0000\u0002:\u0000\u0003<\u0000", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (ProtoAggregatedLimit.class) {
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
    
    public static final class Builder
            extends GeneratedMessageLite.Builder<ProtoAggregatedLimit, ProtoAggregatedLimit.Builder>
            implements ProtoAggregatedLimitOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    
        /**
         * <code>bool empty = 1;</code>
         * @param value The empty to set.
         * @return This builder for method chaining.
         */
        public boolean getEmpty() {
            return instance.getEmpty();
        }

        public ProtoAggregatedLimit.Builder setEmpty(boolean value) {
            copyOnWrite();
            ((ProtoAggregatedLimit) instance).setEmpty(value);
            return this;
        }
        
        /**
         * <code>bool multiple = 2;</code>
         * @param value The multiple to set.
         * @return This builder for method chaining.
         */
        public boolean getMultiple() {
            return instance.getMultiple();
        }

        public ProtoAggregatedLimit.Builder setMultiple(boolean value) {
            copyOnWrite();
            ((ProtoAggregatedLimit) instance).setMultiple(value);
            return this;
        }
        
        /**
         * <code>Single single = 3;</code>
         * @param value The single to set.
         * @return This builder for method chaining.
         */
        public com.ig.mobile.ProtoAggregatedLimit.Single getSingle() {
            return instance.getSingle();
        }

        public ProtoAggregatedLimit.Builder setSingle(com.ig.mobile.ProtoAggregatedLimit.Single value) {
            copyOnWrite();
            ((ProtoAggregatedLimit) instance).setSingle(value);
            return this;
        }
    }
    
    private static final ProtoAggregatedLimit DEFAULT_INSTANCE;
    
    static {
        DEFAULT_INSTANCE = new ProtoAggregatedLimit();
        GeneratedMessageLite.registerDefaultInstance(
                ProtoAggregatedLimit.class, DEFAULT_INSTANCE);
    }
    
    private static volatile Parser<ProtoAggregatedLimit> PARSER;
}
