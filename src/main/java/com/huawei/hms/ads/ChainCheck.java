package com.huawei.hms.ads;

/**
 * Checks form a chain where a check may defer to the next one. Reaching the end of the chain
 * yields false.
 */
public abstract class ChainCheck {

        private ChainCheck next = null;

        /**
         * Performs this check.
         * @see #checkNext()
         */
        public abstract boolean check();

        /**
         * Next check item.
         * @return next.check() or false for no next check item.
         * @see #check()
         */
        protected boolean checkNext() {
            if (next == null) {
                return false;
            }
            return next.check();
        }
    }
