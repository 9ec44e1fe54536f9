/*
 * Carries three badge counters (myBadgeCount, allBadgeCount and newBadgeCount) together with the
 * Entity bookkeeping fields shared by the domain types. The constructor and setters store values
 * unchanged, and nothing is loaded or saved here. validate treats all three counters as required,
 * and toString produces a pretty-printed JSON dump only under debug logging.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BadgeStatisticsSummary implements Serializable, Entity
{
     static final long serialVersionUID = 1L;

     private static final String LOG_TAG = BadgeStatisticsSummary.class.getName();
     
     protected long _key = -1;
     protected long ownerKey = -1;
     protected SyncStatus syncStatus = SyncStatus.unSynced;
     protected long syncResultCode = 0;
     protected long version = 0;
     private String imageUrl = null;

    /**
     * All three counters start null, so a default-constructed instance fails every validate check
     * until each one is set. newBadgeCount is an Integer, while the other two are Long.
     */
    protected Long myBadgeCount = null;

    protected Long allBadgeCount = null;

    protected Integer newBadgeCount = null;


     public BadgeStatisticsSummary() 
     {
     }


     /**
      * Null arguments are stored as given and the constructor does not validate, so call validate
      * afterwards to learn which counts are missing.
      */
     public BadgeStatisticsSummary( Long pMyBadgeCount, Long pAllBadgeCount, Integer pNewBadgeCount )
     {
          setMyBadgeCount( pMyBadgeCount );
          setAllBadgeCount( pAllBadgeCount );
          setNewBadgeCount( pNewBadgeCount );
     }


     @Override
     public void setImageUrl( String imageUrl ) 
     {
          this.imageUrl = imageUrl;
     }

     @Override
     public String getImageUrl() 
     {
          return this.imageUrl;
     }

     @Override
     public long getKey() 
     {
          return _key;
     }

     @Override
     public void setKey( long key ) 
     {
          _key = key;
     }
     
     @Override
     public long getOwnerKey() 
     {
          return ownerKey;
     }

     @Override
     public void setOwnerKey( long ownerKey ) 
     {
          this.ownerKey = ownerKey;
     }

     @Override
     public SyncStatus getSyncStatus() 
     {
          return this.syncStatus;
     }

     @Override
     public void setSyncStatus( SyncStatus status ) 
     {
          this.syncStatus = status;
     }

     @Override
     public long getSyncResultCode() 
     {
          return this.syncResultCode;
     }

     @Override
     public void setSyncResultCode( long code ) 
     {
          this.syncResultCode = code;
     }
     
     /**
      * incrementVersion adds one to the current value with no bound check, while setVersion
      * overwrites it outright.
      */
     @Override
     public void incrementVersion() 
     {
          this.version = version + 1;
     }

     @Override
     public void setVersion( long version ) 
     {
          this.version = version;
     }
     
     @Override
     public long getVersion() 
     {
          return version;
     }

     public Long getMyBadgeCount()
     {
          return this.myBadgeCount;
     }

     public Long getAllBadgeCount()
     {
          return this.allBadgeCount;
     }

     public Integer getNewBadgeCount()
     {
          return this.newBadgeCount;
     }

     public void setMyBadgeCount( Long value )
     {
          myBadgeCount = value;
     }

     public void setAllBadgeCount( Long value )
     {
          allBadgeCount = value;
     }

     public void setNewBadgeCount( Integer value )
     {
          newBadgeCount = value;
     }


     public List<String> validate() 
     {
          List<String> errors = new ArrayList<String>();

          // Each check is independent, so every missing counter is logged and reported, not just
          // the first. Example: with only allBadgeCount set, the list holds two messages, one for
          // myBadgeCount and one for newBadgeCount.
          if ( myBadgeCount == null )
          {
              final String errorMessage = "Verplicht veld myBadgeCount ontbreekt";
              Log.w(LOG_TAG, errorMessage );

              errors.add( errorMessage );
          }

          if ( allBadgeCount == null )
          {
              final String errorMessage = "Verplicht veld allBadgeCount ontbreekt";
              Log.w(LOG_TAG, errorMessage );

              errors.add( errorMessage );
          }

          if ( newBadgeCount == null )
          {
              final String errorMessage = "Verplicht veld newBadgeCount ontbreekt";
              Log.w(LOG_TAG, errorMessage );

              errors.add( errorMessage );
          }

          // Zero counts are valid; only null is reported.
          return errors;
     }
     
     @Override
     public String toString() 
     {
          String s;
          
          // Gson leaves null counters out of the dump, so a missing count shows as an absent field
          // rather than as null.
          if( Log.mustLogDebug() )
          {
               final Gson gson = new GsonBuilder().setPrettyPrinting().create();
               s = gson.toJson( this );
          }
          else
          {
               s = "BadgeStatisticsSummary";
          }
          
          return s;
     }

}
