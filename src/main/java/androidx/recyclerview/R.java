package androidx.recyclerview;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
    }

    public static final class id {
    }

    public static final class styleable {
        public static final int[] a = {16842948, 16842987, 16842993, 2130969028, 2130969029, 2130969030, 2130969031,
                2130969032, 2130969197, 2130969496, 2130969563, 2130969574};
    }
}
