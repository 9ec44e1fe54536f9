/*
 * Maps each service operation to a relative resource path on the host given to the base class.
 * Most operations return a fixed path. The invitation path embeds its two arguments as path
 * segments. Listing calls add a start/end query in Unix seconds through the private helpers. A
 * missing start becomes the epoch and a missing end becomes one day from now, so an unbounded
 * listing covers everything up to tomorrow.
 */
package com.drarilin.whoosh.exchange;

import java.util.Date;

public class ServiceProxy extends BaseServiceProxy
{
  public ServiceProxy(String serviceHost)
  {
    super(serviceHost);
    
    // Turns on the debug flag inherited from the base class for every instance built through this
    // constructor.
    debug = true;
  }
  
  // Create/edit driver
  @Override
  public String composeUrlForCreateNewDriver(Driver driver)
  {
    return "/public/drivers";
  }

  @Override
  public String composeUrlForModifyExistingDriver(Driver driver)
  {
    return "/private/drivers";
  }

  @Override
  public String composeUrlForGetExistingDriver(String username)
  {
    return "/private/drivers";
  }
  
  @Override
  public String composeUrlForCreateNewGroup(Group group)
  {
    return "/private/groups";
  }

  @Override
  public String composeUrlForGetAllGroupsAnonymous(Date start, Date end)
  {
    // The start and end dates are not used here, so this returns the same bare path as the
    // non-anonymous variant, with no time query.
    return "/private/groups";
  }
  
  @Override
  public String composeUrlForGetAllGroups(Date start, Date end)
  {
    return "/private/groups";
  }
  
  @Override
  public String composeUrlForGetMyGroups(Date start, Date end)
  {
    return "/private/groups/my";
  }
  
  @Override
  public String composeUrlForJoinGroup(Membership membership)
  {
    return "/private/groups/join";
  }
  
  @Override
  public String composeUrlForLeaveGroup(Membership membership)
  {
    return "/private/groups/leave";
  }
  
  @Override
  public String composeUrlForInviteToGroup(String inviteeEmail, String groupUuid)
  {
    // The arguments are appended as raw path segments, so invitee x and group g give
    // /private/groups/invite/x/g.
    return "/private/groups/invite/" + inviteeEmail + "/" + groupUuid;
  }
  
  @Override
  public String composeUrlForGetMyPendingInvitations(Date start, Date end)
  {
    return appendStartEndToUrl("/private/groups/pending", start, end);
  }
  
  // Create/get routes
  @Override
  public String composeUrlForCreateNewRoute(Route route)
  {
    return "/private/routes";
  }
  
  @Override
  public String composeUrlForGetMyRoutes(Date startDate, Date endDate, Boolean wantWaypoints)
  {
    // A null wantWaypoints leaves the parameter out of the query; true or false is appended as
    // that literal text.
    return (wantWaypoints == null ? appendStartEndToUrl("/private/routes", startDate, endDate) : appendStartEndToUrl("/private/routes", startDate, endDate, wantWaypoints));
  }

  
  // Create/get mileage reports
  @Override
  public String composeUrlForCreateNewMileageReport(MileageReport mileageReport)
  {
    return "/private/mileagereport";
  }
  
  @Override
  public String composeUrlForGetMyMileageReports(Date startDate, Date endDate)
  {
    return appendStartEndToUrl("/private/mileagereport", startDate, endDate);
  }

  
  // Create/edit user lifecycle
  @Override
  public String composeUrlForCreateNewAnonymousDriver(Driver driver)
  {
    return "/public/anonymousdrivers";
  }

  @Override
  public String composeUrlForGetPasswordToConfirmNewEmail(OwnedEmailAddress emailIdentity)
  {
    return "/private/drivers/email";
  }

  @Override
  public String composeUrlForModifyEmailAddress(OwnedEmailAddress emailIdentity)
  {
    return "/private/drivers/email";
  }

  
  // Helper methods
  
  private String appendStartEndToUrl(String partialUrl, Date startDate, Date endDate)
  {
    // Example: a null start and an end Date at 1000000000000 ms give "?start=0&end=1000000000".
    long startInSeconds = (startDate != null ? unixTime(startDate) : beginningOfTimes());
    long endInSeconds   = (endDate   != null ? unixTime(endDate)   : tomorrowInUnixTime());

    return partialUrl + "?" + "start=" + startInSeconds + "&" + "end=" + endInSeconds;
  }
  
  private String appendStartEndToUrl(String partialUrl, Date startDate, Date endDate, Boolean wantWaypoints)
  {
    // Extends the start/end query, so the example above with wantWaypoints true ends in
    // "&wantWaypoints=true".
    return appendStartEndToUrl(partialUrl, startDate, endDate) + "&" + "wantWaypoints=" + wantWaypoints;
  }

  private long beginningOfTimes()
  {
    // Zero seconds is the Unix epoch, which serves as the lower bound when no start date is given.
    return 0;
  }

  private long tomorrowInUnixTime()
  {
    // Now plus one day (86400000 ms), in seconds
    return (new Date().getTime() + 86400000L) / 1000L;
  }

  private long unixTime(Date date)
  {
    // Integer division truncates the milliseconds, so 1500 ms becomes 1 second.
    return date.getTime()/1000;
  }


}
