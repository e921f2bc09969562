// Stand-in for the Ogury SDK's holder of hidden core strings: the SDK hides their text, so none is given (all null).
package io.presage.core;

public final class CoreStrings {
    public static final class Cache {
        public static final String DIR_NAME = null;
        public static final String FILE_EXT = null;
        public static final String KEY = null;
    }
}
