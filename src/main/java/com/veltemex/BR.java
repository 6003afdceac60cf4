/*
 * Fixed int ids for every bindable property and layout variable, numbered from 0 with no gaps, so
 * an id can be passed to a binding's setVariable and turned back into its name. These are
 * compile-time constants, so code that reads them, including the adapter library's BR, takes the
 * values in when it is built and must be rebuilt after any renumbering.
 */
package com.veltemex;

/**
 * Ids of the bindable properties and layout variables. The id of a name is its position in the
 * name table of android.databinding.DataBinderMapper, so the two must stay in step.
 */
public class BR {
    /**
     * Id 0, _all, names no single field; in Android data binding it stands for every property of
     * an object at once.
     */
    public static final int _all = 0;
    public static final int amount = 1;
    public static final int amoutColor = 2;
    public static final int avatar = 3;
    public static final int commentCount = 4;
    public static final int content = 5;
    public static final int cover = 6;
    public static final int endTime = 7;
    public static final int forward = 8;
    public static final int holderName = 9;
    public static final int homeLabel = 10;
    public static final int imagePath = 11;
    public static final int imageUrl = 12;
    public static final int insuredName = 13;
    public static final int inviteCount = 14;
    /**
     * item (15) and presenter (22) are the ids the adapter library's BR re-exports and
     * ItemSingleTypeBinding.setVariable accepts.
     */
    public static final int item = 15;
    public static final int minMoney = 16;
    public static final int phone = 17;
    public static final int policyCount = 18;
    public static final int policyName = 19;
    public static final int policyNo = 20;
    public static final int praiseCount = 21;
    public static final int presenter = 22;
    public static final int readingCount = 23;
    public static final int releaseCount = 24;
    public static final int remark = 25;
    public static final int rewardAmount = 26;
    public static final int rewardMoney = 27;
    public static final int settleAmount = 28;
    public static final int share = 29;
    public static final int shareCount = 30;
    public static final int sharer = 31;
    public static final int show = 32;
    public static final int startTime = 33;
    public static final int state = 34;
    public static final int stateColor = 35;
    public static final int stateIcon = 36;
    public static final int stateName = 37;
    public static final int stateShow = 38;
    public static final int time = 39;
    public static final int tipIcon = 40;
    public static final int title = 41;
    public static final int totalSettleAmount = 42;
    public static final int tradeVolume = 43;
    public static final int transaction = 44;
    public static final int unRead = 45;
    public static final int unSettleAmount = 46;
    public static final int uri = 47;
    public static final int user = 48;
    public static final int userAvatar = 49;
    public static final int userId = 50;
    public static final int userName = 51;
    public static final int withdrawAmount = 52;
    /**
     * Highest id. A new name that sorts after this one would take 54, and one that sorts earlier
     * shifts every later id up by one.
     */
    public static final int withdrawIngAmount = 53;
}
