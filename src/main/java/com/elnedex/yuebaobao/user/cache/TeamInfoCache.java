package com.elnedex.yuebaobao.user.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.HashMap;
import java.util.Map;

/**
 * Team names and members' team nicknames, read from the IM service once and then kept.
 */
public class TeamInfoCache {

    private static final TeamInfoCache instance = new TeamInfoCache();

    private final Map<String, Team> teams = new HashMap<>();

    public static TeamInfoCache getInstance() {
        return instance;
    }

    /**
     * Only found teams are cached, so an unknown id queries the IM service on every call. A cached
     * team is never refreshed. The lock is held during the blocking query.
     */
    private synchronized Team getTeam(String teamId) {
        Team team = teams.get(teamId);
        if (team == null && !TextUtils.isEmpty(teamId)) {
            team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
            if (team != null) {
                teams.put(teamId, team);
            }
        }
        return team;
    }

    /**
     * The team's name, or its id when the team or its name is unknown.
     */
    public String getTeamName(String teamId) {
        Team team = getTeam(teamId);
        return team == null || TextUtils.isEmpty(team.getName()) ? teamId : team.getName();
    }

    /**
     * The member's nickname in the team, or "" when none is set.
     */
    public String getTeamNickname(String teamId, String account) {
        // Not cached: every call queries the IM service.
        TeamMember member = NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
        return member == null || member.getTeamNick() == null ? "" : member.getTeamNick();
    }
}
