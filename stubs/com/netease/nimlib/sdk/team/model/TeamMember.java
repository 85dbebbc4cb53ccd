// Stand-in for the IM SDK's group (team) member (not served by any registry).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class TeamMember implements Serializable {
    private final String account;
    private final String teamNick;

    public TeamMember(String account, String teamNick) {
        this.account = account;
        this.teamNick = teamNick;
    }

    public String getAccount() {
        return account;
    }

    public String getTeamNick() {
        return teamNick;
    }
}
