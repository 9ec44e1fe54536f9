/*
 * Holds a summary of attention points together with the Entity bookkeeping fields (key, owner key,
 * sync status, sync result code, version, image URL), and keeps its point list in step with the
 * Repository singleton. Reading the list loads it from the repository by this summary's key when
 * nothing is held yet. Setting or adding points appends them in memory and, once the owner key is
 * above -1, writes each point through an insert or an update. validate reports missing required
 * fields, and toString dumps the object as JSON only when debug logging is on.
 */
package com.dorvara.greenDriverApp.domain;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.util.Log;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttentionSummary implements Serializable, Entity
{
     static final long serialVersionUID = 1L;

     private static final String LOG_TAG = AttentionSummary.class.getName();
     
     /**
      * -1 means no key has been assigned yet, and getAttentionPoints passes this value to the
      * repository as the parent key, so loading before setKey queries with -1.
      */
     protected long _key = -1;
     protected long ownerKey = -1;
     protected SyncStatus syncStatus = SyncStatus.unSynced;
     protected long syncResultCode = 0;
     protected long version = 0;
     private String imageUrl = null;

    protected Boolean attentionPointsHasChanged = false;


    protected Long attentionPointCount = null;
    /**
     * Null means nothing is held yet: getAttentionPoints treats null as the signal to query the
     * repository, and both mutators replace null with an empty list before appending.
     */
    protected List<AttentionPoint> attentionPoints = null;



    protected Integer newAttentionPointCount = null;


     public AttentionSummary() 
     {
     }


     /**
      * ownerKey is still -1 while these setters run, so setAttentionPoints only copies the given
      * points into a new list here and writes nothing to the repository.
      */
     public AttentionSummary( Boolean pAttentionPointsHasChanged, Long pAttentionPointCount, List<AttentionPoint> pAttentionPoints, Integer pNewAttentionPointCount )
     {
          setAttentionPointsHasChanged( pAttentionPointsHasChanged );
          setAttentionPointCount( pAttentionPointCount );
          setAttentionPoints( pAttentionPoints );
          setNewAttentionPointCount( pNewAttentionPointCount );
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

     public Boolean getAttentionPointsHasChanged()
     {
          return this.attentionPointsHasChanged;
     }

     public Long getAttentionPointCount()
     {
          return this.attentionPointCount;
     }

     public List<AttentionPoint> getAttentionPoints()
     {
          // If the repository returns null the field stays null and the next call queries again; a
          // non-null result, even an empty list, is cached for all later calls.
          if ( this.attentionPoints != null )
          {
              return this.attentionPoints;
          }
          else
          {
              // Lazily load the attention points belonging to this summary
              this.attentionPoints = Repository.getInstance().getAttentionPointsOnParentKey(_key);
              return this.attentionPoints;
          }
     }

     public Integer getNewAttentionPointCount()
     {
          return this.newAttentionPointCount;
     }

     public void setAttentionPointsHasChanged( Boolean value )
     {
          attentionPointsHasChanged = value;
     }

     public void setAttentionPointCount( Long value )
     {
          attentionPointCount = value;
     }

     public void setAttentionPoints( List<AttentionPoint> attentionPoints )
     {
          // This appends rather than replaces, so points already held are kept. A list created
          // here also stops getAttentionPoints from ever loading the stored points.
          if( this.attentionPoints == null )
          {
              this.attentionPoints = new ArrayList<AttentionPoint>();
          }

          if( attentionPoints != null )
          {
              this.attentionPoints.addAll(attentionPoints);
          }
          // The check reads ownerKey, while each point is given this summary's own key as its
          // owner. Example: with ownerKey 5 and key 12, a point with key -1 gets owner key 12 and
          // is inserted, and a point with key 7 gets owner key 12 and is updated.
          if( ( attentionPoints != null ) && ( getOwnerKey() > -1 ) )
          {
              for( AttentionPoint item : attentionPoints )
              {
                  item.setOwnerKey( getKey() );

                  if( item.getKey() == -1 )
                  {
                      Repository.getInstance().insertAttentionPoint(item);
                  }
                  else
                  {
                      Repository.getInstance().updateAttentionPoint(item);
                  }
              }
          }
     }

    public void addSingleAttentionPoints(AttentionPoint attentionPoints)
    {
        if( this.attentionPoints == null )
        {
            this.attentionPoints = new ArrayList<AttentionPoint>();
        }
        this.attentionPoints.add(attentionPoints);
        // The persist rule is the same as in setAttentionPoints but for a single point: nothing is
        // written while ownerKey is -1, though the point is still added to the list.
        if( getOwnerKey() > -1 )
        {
            attentionPoints.setOwnerKey( getKey() );

            if( attentionPoints.getKey() == -1 )
            {
                Repository.getInstance().insertAttentionPoint(attentionPoints);
            }
            else
            {
                Repository.getInstance().updateAttentionPoint(attentionPoints);
            }
        }
    }

     public void setNewAttentionPointCount(Integer value )
     {
          newAttentionPointCount = value;
     }


     /**
      * Only the changed flag and the new-point count are required; attentionPointCount and the
      * list are not checked. Each missing field is logged as a warning and its message is added,
      * so an empty list means valid. A default-constructed instance yields one message, for
      * newAttentionPointCount, because the flag starts as false.
      */
     public List<String> validate() 
     {
          List<String> errors = new ArrayList<String>();

          if ( attentionPointsHasChanged == null )
          {
              final String errorMessage = "Verplicht veld attentionPointsHasChanged ontbreekt";
              Log.w(LOG_TAG, errorMessage );

              errors.add( errorMessage );
          }

          if ( newAttentionPointCount == null )
          {
              final String errorMessage = "Verplicht veld newAttentionPointCount ontbreekt";
              Log.w(LOG_TAG, errorMessage );

              errors.add( errorMessage );
          }

          return errors;
     }
     
     @Override
     public String toString() 
     {
          String s;
          
          // Gson reads fields directly, so the dump shows attentionPoints as currently held, or
          // leaves it out if nothing was loaded, without triggering the repository load.
          if( Log.mustLogDebug() )
          {
               final Gson gson = new GsonBuilder().setPrettyPrinting().create();
               s = gson.toJson( this );
          }
          else
          {
               s = "AttentionSummary";
          }
          
          return s;
     }

}
