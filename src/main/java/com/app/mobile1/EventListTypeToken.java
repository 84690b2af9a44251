/*
 * Captures List<TennisMatchEventBean> as a reflectable generic type for Gson deserialization and
 * also holds an IndexRepository reference.
 */
package com.app.mobile1;

import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.api.data.TennisMatchEventBean;

import java.util.List;

public class EventListTypeToken extends TypeToken<List<TennisMatchEventBean>> {
   public final IndexRepository indexRepository;

   public EventListTypeToken(IndexRepository indexRepository) {
      this.indexRepository = indexRepository;
   }
}
