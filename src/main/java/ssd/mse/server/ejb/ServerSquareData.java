/*
 * Serializable value object holding one square's five fields: composite id, game name, square
 * number, value and owner. It is filled by ServerSquareCMP.getData or by the constructors.
 * getPrimaryKey returns game_square_id, but equals and hashCode use all five fields, so two
 * holders with the same key and a different owner or value are unequal.
 */
package ssd.mse.server.ejb;

import java.io.Serializable;

public class ServerSquareData
   implements Serializable
{
   private String game_square_id;
   private String game_nm;
   private Integer square_id;
   private Integer square_value;
   private String square_owner;

   public ServerSquareData()
   {
   }

   /**
    * Assigns through the setters in declaration order. Any argument may be null.
    */
   public ServerSquareData(String pGame_square_id, String pGame_nm, Integer pSquare_id, Integer pSquare_value, String pSquare_owner)
   {
      setGame_square_id(pGame_square_id);
      setGame_nm(pGame_nm);
      setSquare_id(pSquare_id);
      setSquare_value(pSquare_value);
      setSquare_owner(pSquare_owner);
   }

   /**
    * Copies field by field, so a null pOtherData throws NullPointerException. String and Integer
    * are immutable, so sharing the same objects is harmless.
    */
   public ServerSquareData(ServerSquareData pOtherData)
   {
      setGame_square_id(pOtherData.getGame_square_id());
      setGame_nm(pOtherData.getGame_nm());
      setSquare_id(pOtherData.getSquare_id());
      setSquare_value(pOtherData.getSquare_value());
      setSquare_owner(pOtherData.getSquare_owner());
   }

   /**
    * The same key that a square entity is identified by.
    */
   public String getPrimaryKey()
   {
      return getGame_square_id();
   }

   public String getGame_square_id()
   {
      return game_square_id;
   }

   public void setGame_square_id(String pGame_square_id)
   {
      game_square_id = pGame_square_id;
   }

   public String getGame_nm()
   {
      return game_nm;
   }

   public void setGame_nm(String pGame_nm)
   {
      game_nm = pGame_nm;
   }

   public Integer getSquare_id()
   {
      return square_id;
   }

   public void setSquare_id(Integer pSquare_id)
   {
      square_id = pSquare_id;
   }

   public Integer getSquare_value()
   {
      return square_value;
   }

   public void setSquare_value(Integer pSquare_value)
   {
      square_value = pSquare_value;
   }

   public String getSquare_owner()
   {
      return square_owner;
   }

   public void setSquare_owner(String pSquare_owner)
   {
      square_owner = pSquare_owner;
   }

   /**
    * StringBuffer prints null fields as "null". For example, g1, g, 1, 0 and no owner give
    * {game_square_id=g1 game_nm=g square_id=1 square_value=0 square_owner=null}.
    */
   public String toString()
   {
      StringBuffer str = new StringBuffer("{");
      str.append(
         new StringBuffer("game_square_id=")
            .append(getGame_square_id())
             .append(" ")
         .append("game_nm=")
            .append(getGame_nm())
             .append(" ")
         .append("square_id=")
            .append(getSquare_id())
             .append(" ")
         .append("square_value=")
            .append(getSquare_value())
             .append(" ")
         .append("square_owner=")
            .append(getSquare_owner())
         .toString())
         ;
      str.append('}');
      return str.toString();
   }

   /**
    * instanceof is false for null and for other types, so those return false. Each of the five
    * fields must be equal or both null, and one mismatch keeps lEquals false for the rest.
    */
   public boolean equals(Object pOther)
   {
      if (pOther instanceof ServerSquareData)
      {
         ServerSquareData lTest = (ServerSquareData) pOther;
         boolean lEquals = true;

         if(this.game_square_id == null)
         {
            lEquals = lEquals && (lTest.game_square_id == null);
         }
         else
         {
            lEquals = lEquals && this.game_square_id.equals(lTest.game_square_id);
         }

         if(this.game_nm == null)
         {
            lEquals = lEquals && (lTest.game_nm == null);
         }
         else
         {
            lEquals = lEquals && this.game_nm.equals(lTest.game_nm);
         }

         if(this.square_id == null)
         {
            lEquals = lEquals && (lTest.square_id == null);
         }
         else
         {
            lEquals = lEquals && this.square_id.equals(lTest.square_id);
         }

         if(this.square_value == null)
         {
            lEquals = lEquals && (lTest.square_value == null);
         }
         else
         {
            lEquals = lEquals && this.square_value.equals(lTest.square_value);
         }

         if(this.square_owner == null)
         {
            lEquals = lEquals && (lTest.square_owner == null);
         }
         else
         {
            lEquals = lEquals && this.square_owner.equals(lTest.square_owner);
         }


         return lEquals;
      }
      else
      {
         return false;
      }
   }

   /**
    * Uses the same five fields as equals so equal objects hash alike, and a null field adds 0.
    * With all fields null the result is 17*37^5 = 1178847269. Real field hashes wrap around in int
    * arithmetic, which is harmless for hashing.
    */
   public int hashCode()
   {
      int result = 17;

      result = 37*result + ((this.game_square_id != null) ? this.game_square_id.hashCode():0);
      result = 37*result + ((this.game_nm != null) ? this.game_nm.hashCode():0);
      result = 37*result + ((this.square_id != null) ? this.square_id.hashCode():0);
      result = 37*result + ((this.square_value != null) ? this.square_value.hashCode():0);
      result = 37*result + ((this.square_owner != null) ? this.square_owner.hashCode():0);

      return result;
   }
}
