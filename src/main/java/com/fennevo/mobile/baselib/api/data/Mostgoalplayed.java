/*
 * Gson target for one player row in a goal ranking, with the same fields and mapping as the assist
 * ranking bean. The @SerializedName annotations link camelCase JSON keys to lowercase Java fields,
 * so getters such as getPlayername follow the Java spelling.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/*
 *  进球排名
 */
public class Mostgoalplayed {



        /**
         * The playerId key maps to playerid; a missing key leaves this int at 0.
         */
        @SerializedName("playerId")
        private int playerid;
        @SerializedName("playerLogo")
        private String playerlogo;

        @SerializedName("playerName")
        private String playername;

        /**
         * eventNum is held as an int; its unit label is stored apart in eventnumunit, and nothing
         * here joins the two.
         */
        @SerializedName("eventNum")
        private int eventnum;

        @SerializedName("eventNumUnit")
        private String eventnumunit;


        public int getPlayerid() {
            return playerid;
        }

        public String getPlayerlogo() {
            return playerlogo;
        }

        public String getPlayername() {
            return playername;
        }

        public int getEventnum() {
            return eventnum;
        }


        public String getEventnumunit() {
            return eventnumunit;
        }




        public void setPlayerid(int playerid) {
            this.playerid = playerid;
        }
        public void setPlayerlogo(String playerlogo) {
            this.playerlogo = playerlogo;
        }
        public void setPlayername(String playername) {
            this.playername = playername;
        }
        public void setEventnum(int eventnum) {
            this.eventnum = eventnum;
        }
        public void setEventnumunit(String eventnumunit) {
            this.eventnumunit = eventnumunit;
        }
    }
