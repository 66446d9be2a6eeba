/*
 * Parses a JSON string into an object of one type fixed at construction, with a mapper from the
 * shared Jackson factory, for use as an HTTP body processor or a string deserialiser. Failures are
 * logged and yield null instead of throwing.
 */
package com.ig.legacy.android.framework.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.ig.android.core.base.json.JacksonObjectMapperFactory;
import com.ig.legacy.android.framework.http.HttpBodyProcessor;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.Validate;

public final class JSONDeserialiser implements HttpBodyProcessor, StringDeserialiser {
   private static final String tag = JSONDeserialiser.class.getSimpleName();
   private final JavaType type;
   private final ObjectMapper objectMapper;

   public JSONDeserialiser(final Class<?> clazz) {
      this(TypeFactory.defaultInstance().constructType(clazz));
   }

   private JSONDeserialiser(@NonNull final JavaType type) {
      Validate.notNull(type);
      this.type = type;
      this.objectMapper = JacksonObjectMapperFactory.create();
   }

   @Nullable
   @Override
   public <T> T deserialise(@Nullable final String body) {
      // The caller chooses T and nothing checks it, so a wrong T fails at the caller's assignment
      // rather than here.
      try {
         return this.objectMapper.readValue(body, this.type);
      } catch (Exception ex) {
         Log.error(tag, "Error parsing Json object", ex);
         return null;
      }
   }
}
