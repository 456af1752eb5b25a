/*
 * Response holder for the all-communities data: one top club plus three club lists, mine,
 * recommended and all.
 */
package cn.com.fentara.android.community.bean;

import java.util.List;

public class AllCommunityResponse {
    public ClubApiModel topClub;
    public List<ClubApiModel> myClubs;
    public List<ClubApiModel> recommendClubs;
    public List<ClubApiModel> allClubs;

    public AllCommunityResponse() {

    }

}
