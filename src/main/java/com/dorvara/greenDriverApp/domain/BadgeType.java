/*
 * Enumerates the kinds a Badge can have. Badge uses unknown as its default type, and
 * Badge.validate treats that value as a missing type.
 */
package com.dorvara.greenDriverApp.domain;

/**
 * Gson writes enum constants by their names, so renaming any constant changes the JSON that
 * Badge.toString produces.
 */
public enum BadgeType 
{
    welcome,
    
    /**
     * This is not a real kind: a Badge starts with this value and validate flags it, so it must be
     * replaced before the badge is valid.
     */
    unknown,

    Whooshaholic,

    MileageReportFirst,

    MileageReportsTen,

    RidesKmThousandKm,

    RidesKmTwoFiftyKm,

    RidesRecordedFive,

    RidesRecordedTen,

    RidesRecordedFifty,

    RidesRecordedHundred,

    FuelTankSavedOne,

    RidesSharedFive,

    RidesSharedTwentyFive,

    RidesSharedFifty,

    RidePersonalBest,

    RideBestAfsluitdijk,

    RideBestRandstad,

    RideBestVeluwe,

    RideBestAmsterdam,

    RideBestRotterdam,

    RideOutsideRushhourTen,

    RideOutsideRushhourTwenty,

    RideOutsideRushhourThirty,

    CarbondioxideSavedOneHundredTon,

    CarbondioxideSavedTwoHundredTon,

    CarbondioxideSavedThreeHundredTon,

    CarbondioxideSavedFiveHundredTon,

    RideExcellentTen,

    MileageReportLastReportedOneMonthAgo,

    RidesFiftyKmPerDay,

    RidesLateEveningFive,

    RidesEarlyMorningFive,

    RidesOnSundayFive,

    DriverBestOfProvince,

    DriverBestOfAge,

    DriverBestOfWoman,

    DriverBestOfMan,

    DriverBestOfCarbrand,

    DriverBestOfMileage,

    DriverBestOfGroup
}
