/*
 * Serializable value object holding a player's email, name and score. It is built by
 * ServerPlayerCMP.getData or by the constructors. equals and hashCode both use all three fields,
 * so two holders match only when every field matches, with null equal to null.
 */
package ssd.mse.server.ejb;

import java.io.Serializable;

public class ServerPlayerData
   implements Serializable
{
   private String player_email;
   private String player_nm;
   private Integer player_score;

   public ServerPlayerData()
   {
   }

   public ServerPlayerData(String pPlayer_email, String pPlayer_nm, Integer pPlayer_score)
   {
      setPlayer_email(pPlayer_email);
      setPlayer_nm(pPlayer_nm);
      setPlayer_score(pPlayer_score);
   }

   /**
    * Copies field by field, so a null pOtherData throws NullPointerException. The copy shares the
    * same String and Integer objects, which are immutable.
    */
   public ServerPlayerData(ServerPlayerData pOtherData)
   {
      setPlayer_email(pOtherData.getPlayer_email());
      setPlayer_nm(pOtherData.getPlayer_nm());
      setPlayer_score(pOtherData.getPlayer_score());
   }

   /**
    * The email doubles as the key, as in ServerPlayerBean.ejbCreate.
    */
   public String getPrimaryKey()
   {
      return getPlayer_email();
   }

   public String getPlayer_email()
   {
      return player_email;
   }

   public void setPlayer_email(String pPlayer_email)
   {
      player_email = pPlayer_email;
   }

   public String getPlayer_nm()
   {
      return player_nm;
   }

   public void setPlayer_nm(String pPlayer_nm)
   {
      player_nm = pPlayer_nm;
   }

   public Integer getPlayer_score()
   {
      return player_score;
   }

   public void setPlayer_score(Integer pPlayer_score)
   {
      player_score = pPlayer_score;
   }

   /**
    * StringBuffer prints null fields as "null". For example, email a, no name and score 5 give
    * {player_email=a player_nm=null player_score=5}.
    */
   public String toString()
   {
      StringBuffer str = new StringBuffer("{");
      str.append(
         new StringBuffer("player_email=")
            .append(getPlayer_email())
             .append(" ")
         .append("player_nm=")
            .append(getPlayer_nm())
             .append(" ")
         .append("player_score=")
            .append(getPlayer_score())
         .toString())
         ;
      str.append('}');
      return str.toString();
   }

   /**
    * instanceof is false for null or any other type, so those return false. The check compares
    * every field, not just the key.
    */
   public boolean equals(Object pOther)
   {
      if (pOther instanceof ServerPlayerData)
      {
         ServerPlayerData lTest = (ServerPlayerData) pOther;
         boolean lEquals = true;

         if(this.player_email == null)
         {
            lEquals = lEquals && (lTest.player_email == null);
         }
         else
         {
            lEquals = lEquals && this.player_email.equals(lTest.player_email);
         }

         if(this.player_nm == null)
         {
            lEquals = lEquals && (lTest.player_nm == null);
         }
         else
         {
            lEquals = lEquals && this.player_nm.equals(lTest.player_nm);
         }

         if(this.player_score == null)
         {
            lEquals = lEquals && (lTest.player_score == null);
         }
         else
         {
            lEquals = lEquals && this.player_score.equals(lTest.player_score);
         }


         return lEquals;
      }
      else
      {
         return false;
      }
   }

   /**
    * Uses the same three fields as equals so equal objects hash alike, and a null field counts as
    * 0. With all fields null the result is 17*37*37*37 = 861101.
    */
   public int hashCode()
   {
      int result = 17;

      result = 37*result + ((this.player_email != null) ? this.player_email.hashCode():0);
      result = 37*result + ((this.player_nm != null) ? this.player_nm.hashCode():0);
      result = 37*result + ((this.player_score != null) ? this.player_score.hashCode():0);

      return result;
   }
}
