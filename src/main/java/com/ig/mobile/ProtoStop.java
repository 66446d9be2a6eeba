package com.ig.mobile;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoStop extends GeneratedMessageLite<ProtoStop, ProtoStop.Builder> implements ProtoStopOrBuilder {
    public static final int DISTANCE_FIELD_NUMBER = 2;
    public static final int LEVEL_FIELD_NUMBER = 1;
    private static volatile Parser<ProtoStop> PARSER;
    private static final ProtoStop DEFAULT_INSTANCE;
    private Object stop_;
    private int stopCase_ = 0;

    public enum StopCase {
        LEVEL(1),
        DISTANCE(2),
        STOP_NOT_SET(0);

        private final int value;

        private StopCase(int i) {
            this.value = i;
        }

        @Deprecated
        public static StopCase valueOf(int i) {
            return forNumber(i);
        }

        public static StopCase forNumber(int i) {
            if (i == 0) {
                return STOP_NOT_SET;
            }
            if (i == 1) {
                return LEVEL;
            }
            if (i != 2) {
                return null;
            }
            return DISTANCE;
        }

        public int getNumber() {
            return this.value;
        }
    }

    static {
        ProtoStop protoStop = new ProtoStop();
        DEFAULT_INSTANCE = protoStop;
        GeneratedMessageLite.registerDefaultInstance(ProtoStop.class, protoStop);
    }

    private ProtoStop() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoStop();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[]{"stop_", "stopCase_", Level.class, Distance.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProtoStop> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoStop.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Distance extends GeneratedMessageLite<Distance, Distance.Builder> implements DistanceOrBuilder {
        public static final int GUARANTEED_FIELD_NUMBER = 2;
        public static final int NORMAL_FIELD_NUMBER = 1;
        private static volatile Parser<Distance> PARSER = null;
        public static final int TRAILING_FIELD_NUMBER = 3;
        private static final Distance DEFAULT_INSTANCE = new Distance();
        private Object distance_;
        private int distanceCase_ = 0;

        public enum DistanceCase {
            NORMAL(1),
            GUARANTEED(2),
            TRAILING(3),
            DISTANCE_NOT_SET(0);

            private final int value;

            private DistanceCase(int i) {
                this.value = i;
            }

            @Deprecated
            public static DistanceCase valueOf(int i) {
                return forNumber(i);
            }

            public static DistanceCase forNumber(int i) {
                if (i == 0) {
                    return DISTANCE_NOT_SET;
                }
                if (i == 1) {
                    return NORMAL;
                }
                if (i == 2) {
                    return GUARANTEED;
                }
                if (i != 3) {
                    return null;
                }
                return TRAILING;
            }

            public int getNumber() {
                return this.value;
            }
        }

        public interface GuaranteedOrBuilder extends MessageLiteOrBuilder {
        }

        public interface NormalOrBuilder extends MessageLiteOrBuilder {
        }

        public interface TrailingOrBuilder extends MessageLiteOrBuilder {
        }

        private Distance() {
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Distance.class, DEFAULT_INSTANCE);
        }

        private void setNormal(Normal normal) {
            normal.getClass();
            this.distance_ = normal;
            this.distanceCase_ = 1;
        }

        private void setGuaranteed(Guaranteed guaranteed) {
            guaranteed.getClass();
            this.distance_ = guaranteed;
            this.distanceCase_ = 2;
        }

        private void setTrailing(Trailing trailing) {
            trailing.getClass();
            this.distance_ = trailing;
            this.distanceCase_ = 3;
        }

        public DistanceCase getDistanceCase() {
            return DistanceCase.forNumber(this.distanceCase_);
        }

        public static Distance getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Normal extends GeneratedMessageLite<Normal, Normal.Builder> implements NormalOrBuilder {
            public static final int DISTANCE_FIELD_NUMBER = 1;
            private static final Normal DEFAULT_INSTANCE;
            private static volatile Parser<Normal> PARSER;
            private String distance_ = "";

            static {
                Normal normal = new Normal();
                DEFAULT_INSTANCE = normal;
                GeneratedMessageLite.registerDefaultInstance(Normal.class, normal);
            }

            private Normal() {
            }

            private void setDistance(String str) {
                str.getClass();
                this.distance_ = str;
            }

            public static Normal getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Normal, Builder> implements NormalOrBuilder {
                private Builder() {
                    super(Normal.DEFAULT_INSTANCE);
                }

                public String getDistance() {

                    return instance.getDistance();

                }


                public Builder setDistance(String str) {
                    copyOnWrite();
                    ((Normal) this.instance).setDistance(str);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Normal();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"distance_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Normal> parser = PARSER;
                        if (parser == null) {
                            synchronized (Normal.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public String getDistance() {
                return this.distance_;
            }
        }

        public Normal getNormal() {
            if (this.distanceCase_ == 1) {
                return (Normal) this.distance_;
            }
            return Normal.getDefaultInstance();
        }

        public static final class Guaranteed extends GeneratedMessageLite<Guaranteed, Guaranteed.Builder> implements GuaranteedOrBuilder {
            public static final int DISTANCE_FIELD_NUMBER = 1;
            private static final Guaranteed DEFAULT_INSTANCE;
            private static volatile Parser<Guaranteed> PARSER;
            private String distance_ = "";

            static {
                Guaranteed guaranteed = new Guaranteed();
                DEFAULT_INSTANCE = guaranteed;
                GeneratedMessageLite.registerDefaultInstance(Guaranteed.class, guaranteed);
            }

            private Guaranteed() {
            }

            private void setDistance(String str) {
                str.getClass();
                this.distance_ = str;
            }

            public static Guaranteed getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Guaranteed, Builder> implements GuaranteedOrBuilder {
                private Builder() {
                    super(Guaranteed.DEFAULT_INSTANCE);
                }

                public String getDistance() {

                    return instance.getDistance();

                }


                public Builder setDistance(String str) {
                    copyOnWrite();
                    ((Guaranteed) this.instance).setDistance(str);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Guaranteed();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"distance_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Guaranteed> parser = PARSER;
                        if (parser == null) {
                            synchronized (Guaranteed.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public String getDistance() {
                return this.distance_;
            }
        }

        public Guaranteed getGuaranteed() {
            if (this.distanceCase_ == 2) {
                return (Guaranteed) this.distance_;
            }
            return Guaranteed.getDefaultInstance();
        }

        public static final class Trailing extends GeneratedMessageLite<Trailing, Trailing.Builder> implements TrailingOrBuilder {
            public static final int DISTANCE_FIELD_NUMBER = 1;
            private static final Trailing DEFAULT_INSTANCE;
            public static final int INCREMENT_FIELD_NUMBER = 2;
            private static volatile Parser<Trailing> PARSER;
            private String distance_ = "";
            private String increment_ = "";

            static {
                Trailing trailing = new Trailing();
                DEFAULT_INSTANCE = trailing;
                GeneratedMessageLite.registerDefaultInstance(Trailing.class, trailing);
            }

            private Trailing() {
            }

            private void setDistance(String str) {
                str.getClass();
                this.distance_ = str;
            }

            private void setIncrement(String str) {
                str.getClass();
                this.increment_ = str;
            }

            public static Trailing getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Trailing, Builder> implements TrailingOrBuilder {
                private Builder() {
                    super(Trailing.DEFAULT_INSTANCE);
                }

                public String getDistance() {

                    return instance.getDistance();

                }


                public Builder setDistance(String str) {
                    copyOnWrite();
                    ((Trailing) this.instance).setDistance(str);
                    return this;
                }

                public String getIncrement() {

                    return instance.getIncrement();

                }


                public Builder setIncrement(String str) {
                    copyOnWrite();
                    ((Trailing) this.instance).setIncrement(str);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Trailing();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"distance_", "increment_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Trailing> parser = PARSER;
                        if (parser == null) {
                            synchronized (Trailing.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public String getDistance() {
                return this.distance_;
            }

            public String getIncrement() {
                return this.increment_;
            }
        }

        public Trailing getTrailing() {
            if (this.distanceCase_ == 3) {
                return (Trailing) this.distance_;
            }
            return Trailing.getDefaultInstance();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Distance, Builder> implements DistanceOrBuilder {
            private Builder() {
                super(Distance.DEFAULT_INSTANCE);
            }

            public Normal getNormal() {

                return instance.getNormal();

            }


            public Builder setNormal(Normal normal) {
                copyOnWrite();
                ((Distance) this.instance).setNormal(normal);
                return this;
            }

            public Guaranteed getGuaranteed() {

                return instance.getGuaranteed();

            }


            public Builder setGuaranteed(Guaranteed guaranteed) {
                copyOnWrite();
                ((Distance) this.instance).setGuaranteed(guaranteed);
                return this;
            }

            public Trailing getTrailing() {

                return instance.getTrailing();

            }


            public Builder setTrailing(Trailing trailing) {
                copyOnWrite();
                ((Distance) this.instance).setTrailing(trailing);
                return this;
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Distance prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Distance();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", new Object[]{"distance_", "distanceCase_", Normal.class, Guaranteed.class, Trailing.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Distance> parser = PARSER;
                    if (parser == null) {
                        synchronized (Distance.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface DistanceOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Level extends GeneratedMessageLite<Level, Level.Builder> implements LevelOrBuilder {
        public static final int GUARANTEED_FIELD_NUMBER = 2;
        public static final int NORMAL_FIELD_NUMBER = 1;
        private static volatile Parser<Level> PARSER = null;
        public static final int TRAILING_FIELD_NUMBER = 3;
        private static final Level DEFAULT_INSTANCE = new Level();
        private Object level_;
        private int levelCase_ = 0;

        public enum LevelCase {
            NORMAL(1),
            GUARANTEED(2),
            TRAILING(3),
            LEVEL_NOT_SET(0);

            private final int value;

            private LevelCase(int i) {
                this.value = i;
            }

            @Deprecated
            public static LevelCase valueOf(int i) {
                return forNumber(i);
            }

            public static LevelCase forNumber(int i) {
                if (i == 0) {
                    return LEVEL_NOT_SET;
                }
                if (i == 1) {
                    return NORMAL;
                }
                if (i == 2) {
                    return GUARANTEED;
                }
                if (i != 3) {
                    return null;
                }
                return TRAILING;
            }

            public int getNumber() {
                return this.value;
            }
        }

        public interface GuaranteedOrBuilder extends MessageLiteOrBuilder {
        }

        public interface NormalOrBuilder extends MessageLiteOrBuilder {
        }

        public interface TrailingOrBuilder extends MessageLiteOrBuilder {
        }

        private Level() {
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Level.class, DEFAULT_INSTANCE);
        }

        private void setNormal(Normal normal) {
            normal.getClass();
            this.level_ = normal;
            this.levelCase_ = 1;
        }

        private void setGuaranteed(Guaranteed guaranteed) {
            guaranteed.getClass();
            this.level_ = guaranteed;
            this.levelCase_ = 2;
        }

        private void setTrailing(Trailing trailing) {
            trailing.getClass();
            this.level_ = trailing;
            this.levelCase_ = 3;
        }

        public LevelCase getLevelCase() {
            return LevelCase.forNumber(this.levelCase_);
        }

        public static Level getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Normal extends GeneratedMessageLite<Normal, Normal.Builder> implements NormalOrBuilder {
            private static final Normal DEFAULT_INSTANCE;
            public static final int LEVEL_FIELD_NUMBER = 1;
            private static volatile Parser<Normal> PARSER;
            private String level_ = "";

            static {
                Normal normal = new Normal();
                DEFAULT_INSTANCE = normal;
                GeneratedMessageLite.registerDefaultInstance(Normal.class, normal);
            }

            private Normal() {
            }

            private void setLevel(String str) {
                str.getClass();
                this.level_ = str;
            }

            public static Normal getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Normal, Builder> implements NormalOrBuilder {
                private Builder() {
                    super(Normal.DEFAULT_INSTANCE);
                }

                public String getLevel() {

                    return instance.getLevel();

                }


                public Builder setLevel(String str) {
                    copyOnWrite();
                    ((Normal) this.instance).setLevel(str);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Normal();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"level_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Normal> parser = PARSER;
                        if (parser == null) {
                            synchronized (Normal.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public String getLevel() {
                return this.level_;
            }
        }

        public Normal getNormal() {
            if (this.levelCase_ == 1) {
                return (Normal) this.level_;
            }
            return Normal.getDefaultInstance();
        }

        public static final class Guaranteed extends GeneratedMessageLite<Guaranteed, Guaranteed.Builder> implements GuaranteedOrBuilder {
            private static final Guaranteed DEFAULT_INSTANCE;
            public static final int LEVEL_FIELD_NUMBER = 1;
            private static volatile Parser<Guaranteed> PARSER;
            private String level_ = "";

            static {
                Guaranteed guaranteed = new Guaranteed();
                DEFAULT_INSTANCE = guaranteed;
                GeneratedMessageLite.registerDefaultInstance(Guaranteed.class, guaranteed);
            }

            private Guaranteed() {
            }

            private void setLevel(String str) {
                str.getClass();
                this.level_ = str;
            }

            public static Guaranteed getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Guaranteed, Builder> implements GuaranteedOrBuilder {
                private Builder() {
                    super(Guaranteed.DEFAULT_INSTANCE);
                }

                public String getLevel() {

                    return instance.getLevel();

                }


                public Builder setLevel(String str) {
                    copyOnWrite();
                    ((Guaranteed) this.instance).setLevel(str);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Guaranteed();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"level_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Guaranteed> parser = PARSER;
                        if (parser == null) {
                            synchronized (Guaranteed.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public String getLevel() {
                return this.level_;
            }
        }

        public Guaranteed getGuaranteed() {
            if (this.levelCase_ == 2) {
                return (Guaranteed) this.level_;
            }
            return Guaranteed.getDefaultInstance();
        }

        public static final class Trailing extends GeneratedMessageLite<Trailing, Trailing.Builder> implements TrailingOrBuilder {
            public static final int DISTANCE_FIELD_NUMBER = 1;
            private static final Trailing DEFAULT_INSTANCE;
            public static final int INCREMENT_FIELD_NUMBER = 2;
            public static final int LEVEL_FIELD_NUMBER = 3;
            private static volatile Parser<Trailing> PARSER;
            private String distance_ = "";
            private String increment_ = "";
            private String level_ = "";

            static {
                Trailing trailing = new Trailing();
                DEFAULT_INSTANCE = trailing;
                GeneratedMessageLite.registerDefaultInstance(Trailing.class, trailing);
            }

            private Trailing() {
            }

            private void setDistance(String str) {
                str.getClass();
                this.distance_ = str;
            }

            private void setIncrement(String str) {
                str.getClass();
                this.increment_ = str;
            }

            private void setLevel(String str) {
                str.getClass();
                this.level_ = str;
            }

            public static Trailing getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageLite.Builder<Trailing, Builder> implements TrailingOrBuilder {
                private Builder() {
                    super(Trailing.DEFAULT_INSTANCE);
                }

                public String getDistance() {

                    return instance.getDistance();

                }


                public Builder setDistance(String str) {
                    copyOnWrite();
                    ((Trailing) this.instance).setDistance(str);
                    return this;
                }

                public String getIncrement() {

                    return instance.getIncrement();

                }


                public Builder setIncrement(String str) {
                    copyOnWrite();
                    ((Trailing) this.instance).setIncrement(str);
                    return this;
                }

                public String getLevel() {

                    return instance.getLevel();

                }


                public Builder setLevel(String str) {
                    copyOnWrite();
                    ((Trailing) this.instance).setLevel(str);
                    return this;
                }
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Trailing();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"distance_", "increment_", "level_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Trailing> parser = PARSER;
                        if (parser == null) {
                            synchronized (Trailing.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public String getDistance() {
                return this.distance_;
            }

            public String getIncrement() {
                return this.increment_;
            }

            public String getLevel() {
                return this.level_;
            }
        }

        public Trailing getTrailing() {
            if (this.levelCase_ == 3) {
                return (Trailing) this.level_;
            }
            return Trailing.getDefaultInstance();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Level, Builder> implements LevelOrBuilder {
            private Builder() {
                super(Level.DEFAULT_INSTANCE);
            }

            public Normal getNormal() {

                return instance.getNormal();

            }


            public Builder setNormal(Normal normal) {
                copyOnWrite();
                ((Level) this.instance).setNormal(normal);
                return this;
            }

            public Guaranteed getGuaranteed() {

                return instance.getGuaranteed();

            }


            public Builder setGuaranteed(Guaranteed guaranteed) {
                copyOnWrite();
                ((Level) this.instance).setGuaranteed(guaranteed);
                return this;
            }

            public Trailing getTrailing() {

                return instance.getTrailing();

            }


            public Builder setTrailing(Trailing trailing) {
                copyOnWrite();
                ((Level) this.instance).setTrailing(trailing);
                return this;
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Level prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Level();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", new Object[]{"level_", "levelCase_", Normal.class, Guaranteed.class, Trailing.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Level> parser = PARSER;
                    if (parser == null) {
                        synchronized (Level.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface LevelOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProtoStop, Builder> implements ProtoStopOrBuilder {
        private Builder() {
            super(ProtoStop.DEFAULT_INSTANCE);
        }
    }
}
