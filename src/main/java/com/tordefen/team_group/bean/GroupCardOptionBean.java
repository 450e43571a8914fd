/*
 * Holds one option shown on a group card: a description, an animation asset path and a type code
 * that is meant to be one of the OPTION_GROUP_ constants (0 to 6). The constructor and setters
 * store the values as given, so nothing checks the type against those constants.
 */
package com.tordefen.team_group.bean;

public class GroupCardOptionBean {
    /**
     * The type codes run from 0 to 6, but optionType accepts any int.
     */
    public static final int OPTION_GROUP_MIX = 0;
    public static final int OPTION_GROUP_INFO = 1;
    public static final int OPTION_GROUP_CONTACT = 2;
    public static final int OPTION_GROUP_HELP = 3;
    public static final int OPTION_GROUP_BOOK = 4;
    public static final int OPTION_GROUP_VIDEO = 5;
    public static final int OPTION_GROUP_CHAT = 6;
    private String optionDesc;
    private String optionAnimPath;
    private int optionType;

    public GroupCardOptionBean(String optionDesc, String optionAnimPath, int optionType) {
        this.optionDesc = optionDesc;
        this.optionAnimPath = optionAnimPath;
        this.optionType = optionType;
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }

    public String getOptionAnimPath() {
        return optionAnimPath;
    }

    public void setOptionAnimPath(String optionAnimPath) {
        this.optionAnimPath = optionAnimPath;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }
}
