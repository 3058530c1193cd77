/*
 * Immutable holder of sign-in options: four booleans, two strings and two Longs, each behind a
 * getter. The constructor is private and DEFAULT_OPTIONS is the only instance built, so every
 * getter returns false or null.
 */
package app.signin.api;

import com.google.android.gms.common.api.Api;

/**
 * Options to be passed to client connector
 */
public final class SignInOptions implements Api.ApiOptions {

    /**
     * SignInClientBuilder substitutes this instance whenever no options are supplied.
     */
    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, false, null, null);

    private final boolean firstFlag;
    private final boolean secondFlag;

    private final String firstText;

    private final boolean thirdFlag;
    private final boolean fourthFlag;

    private final String secondText;

    private final Long firstLong;

    private final Long secondLong;

    private SignInOptions(boolean flag1, boolean flag2, String firstText, boolean flag3, String secondText, boolean flag4, Long firstLong, Long secondLong) {
        // The arguments are not stored; every option keeps its default value
        firstFlag = false;
        secondFlag = false;
        this.firstText = null;
        thirdFlag = false;
        fourthFlag = false;
        this.secondText = null;
        this.firstLong = null;
        this.secondLong = null;
    }

    /**
     * The Long getters return boxed values, so callers that unbox must check for null first; every
     * instance here returns null.
     */
    public final Long getFirstLong() {
        return firstLong;
    }

    public final String getSecondText() {
        return secondText;
    }

    public final Long getSecondLong() {
        return secondLong;
    }

    public final String getFirstText() {
        return firstText;
    }

    public final boolean isThirdFlag() {
        return thirdFlag;
    }

    public final boolean isSecondFlag() {
        return secondFlag;
    }

    public final boolean isFirstFlag() {
        return firstFlag;
    }

    public final boolean isFourthFlag() {
        return fourthFlag;
    }
}
