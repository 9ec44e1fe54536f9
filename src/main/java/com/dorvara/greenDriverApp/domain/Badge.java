/*
 * Describes one badge (uid, BadgeType, earned flag, name, description, image resource id, earned
 * time and expired flag) alongside the same Entity bookkeeping fields used by the other domain
 * types. It is a plain holder: constructor and setters store values unchanged, and nothing here
 * talks to the repository. validate collects a message for each missing required field. toString
 * gives a pretty-printed Gson JSON dump only when debug logging is enabled, and otherwise returns
 * just the class name.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Badge implements Serializable, Entity
{
     static final long serialVersionUID = 1L;

     private static final String LOG_TAG = Badge.class.getName();
     
     protected long _key = -1;
     protected long ownerKey = -1;
     protected SyncStatus syncStatus = SyncStatus.unSynced;
     protected long syncResultCode = 0;
     protected long version = 0;
     private String imageUrl = null;

     protected String uid = null;

     /**
      * The default is unknown rather than null, and validate reports unknown as a missing type
      * until a real type is set.
      */
     protected BadgeType type = BadgeType.unknown;

     protected Boolean earned = false;

     protected String name = null;

     protected String description = null;

     protected Integer imageResourceId = null;

     protected Date earnedTimestamp = null;

     /**
      * Unlike the other fields this one is private. It is not set by the constructor, not checked
      * by validate, changes only through setExpired, and defaults to false.
      */
     private Boolean expired = false;


     public Badge() 
     {
     }


     /**
      * expired is left at its default of false. Passing null for pType stores null, which then
      * passes validate's type check.
      */
     public Badge( String pUid, BadgeType pType, Boolean pEarned, String pName, String pDescription, Integer pImageResourceId, Date pEarnedTimestamp )
     {
          setUid( pUid );
          setType( pType );
          setEarned( pEarned );
          setName( pName );
          setDescription( pDescription );
          setImageResourceId( pImageResourceId );
          setEarnedTimestamp( pEarnedTimestamp );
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

     public String getUid()
     {
          return this.uid;
     }

     public BadgeType getType()
     {
          return this.type;
     }

     public Boolean getEarned()
     {
          return this.earned;
     }

     public String getName()
     {
          return this.name;
     }

     public String getDescription()
     {
          return this.description;
     }

     public Integer getImageResourceId()
     {
          return this.imageResourceId;
     }

     public Date getEarnedTimestamp()
     {
          return this.earnedTimestamp;
     }

     public void setUid( String value )
     {
          uid = value;
     }

     public void setType( BadgeType value )
     {
          type = value;
     }

     public void setEarned( Boolean value )
     {
          earned = value;
     }

     public void setName( String value )
     {
          name = value;
     }

     public void setDescription( String value )
     {
          description = value;
     }

     public void setImageResourceId( Integer value )
     {
          imageResourceId = value;
     }

     public void setEarnedTimestamp( Date value )
     {
          earnedTimestamp = value;
     }


     public List<String> validate() 
     {
          List<String> errors = new ArrayList<String>();

          // A null type skips this check entirely; only the unknown constant is reported. Example:
          // a default-constructed badge has type unknown, so validate returns the type message
          // plus the name, description and imageResourceId messages, four in all.
          if ( type != null )
          {
              if ( type == BadgeType.unknown )
              {
                  final String errorMessage = "Verplicht veld type ontbreekt";
                  Log.w(LOG_TAG, errorMessage );

                  errors.add( errorMessage );
              }
          }

          // earned starts as false, so this check fires only after an explicit setEarned(null).
          if ( earned == null )
          {
              final String errorMessage = "Verplicht veld earned ontbreekt";
              Log.w(LOG_TAG, errorMessage );

              errors.add( errorMessage );
          }

          if ( name == null )
          {
              final String errorMessage = "Verplicht veld name ontbreekt";
              Log.w(LOG_TAG, errorMessage );

              errors.add( errorMessage );
          }

          if ( description == null )
          {
              final String errorMessage = "Verplicht veld description ontbreekt";
              Log.w(LOG_TAG, errorMessage );

              errors.add( errorMessage );
          }

          if ( imageResourceId == null )
          {
              final String errorMessage = "Verplicht veld imageResourceId ontbreekt";
              Log.w(LOG_TAG, errorMessage );

              errors.add( errorMessage );
          }

          // An empty list means every checked field is present. uid, earnedTimestamp and expired
          // are never checked, so a badge without an earned time still validates.
          return errors;
     }
     
     @Override
     public String toString() 
     {
          String s;
          
          // Gson skips null fields by default, so unset fields such as earnedTimestamp are left
          // out of the dump.
          if( Log.mustLogDebug() )
          {
               final Gson gson = new GsonBuilder().setPrettyPrinting().create();
               s = gson.toJson( this );
          }
          else
          {
               s = "Badge";
          }
          
          return s;
     }


     public Boolean getExpired() {
          return expired;
     }

     public void setExpired(Boolean expired) {
          this.expired = expired;
     }
}
