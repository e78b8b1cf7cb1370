/*
 * Converts the OAuthConfigFields fragment between JSON and its data classes, with one Adapter
 * object per nested type. The public adapter reads the fields of an object the caller has already
 * entered. It hands each nested object to a private adapter wrapped in obj(), which enters and
 * leaves that object around it. The clientAuthentication union is the one nested object wrapped
 * with obj(true), because its adapter first reads only __typename and then rewinds to read the
 * matching inline view from the same object. Writing mirrors reading, and every toJson emits names
 * in the same order as RESPONSE_NAMES.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Reads the fields of the OAuthConfigFields fragment from the current object.
 */
object OAuthConfigFieldsAdapter : Adapter<OAuthConfigFields> {
  /**
   * Index order matters: selectName returns the position in this list, and the when branches below
   * map 0, 1 and 2 to endpoints, clientAuthentication and logout.
   */
  private val RESPONSE_NAMES: List<String> = listOf("endpoints", "clientAuthentication", "logout")

  /**
   * Loops until selectName gives a result other than a listed index, filling whichever field
   * matched each key by name. endpoints and logout are required, so a response lacking either
   * fails with a NullPointerException at the !! below, while a missing or null
   * clientAuthentication just stays null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    OAuthConfigFields {
    var _endpoints: OAuthConfigFields.Endpoints? = null
    var _clientAuthentication: OAuthConfigFields.ClientAuthentication? = null
    var _logout: OAuthConfigFields.Logout? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _endpoints = OAuthEndpointsAdapter.obj().fromJson(reader, customScalarAdapters)
        // The union is buffered, so each inline fragment can rewind over it.
        1 -> _clientAuthentication = OAuthClientAuthenticationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> _logout = OAuthLogoutAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OAuthConfigFields(
      endpoints = _endpoints!!,
      clientAuthentication = _clientAuthentication,
      logout = _logout!!,
    )
  }

  /**
   * Writes into an object the caller has already opened; it emits names and values only and does
   * not begin or end the object itself. The nullable() wrapper writes JSON null when
   * clientAuthentication is null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthConfigFields,
  ) {
    writer.name("endpoints")
    OAuthEndpointsAdapter.obj().toJson(writer, customScalarAdapters, value.endpoints)
    writer.name("clientAuthentication")
    OAuthClientAuthenticationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.clientAuthentication)
    writer.name("logout")
    OAuthLogoutAdapter.obj().toJson(writer, customScalarAdapters, value.logout)
  }
}

private object OAuthEndpointsAdapter : Adapter<OAuthConfigFields.Endpoints> {
  private val RESPONSE_NAMES: List<String> = listOf("authorizationEndpoint", "tokenEndpoint")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    OAuthConfigFields.Endpoints {
    var _authorizationEndpoint: String? = null
    var _tokenEndpoint: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _authorizationEndpoint = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _tokenEndpoint = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both endpoints are non-null in the model, so a missing key throws here rather than yielding
    // a partial Endpoints.
    return OAuthConfigFields.Endpoints(
      authorizationEndpoint = _authorizationEndpoint!!,
      tokenEndpoint = _tokenEndpoint!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthConfigFields.Endpoints,
  ) {
    writer.name("authorizationEndpoint")
    StringAdapter.toJson(writer, customScalarAdapters, value.authorizationEndpoint)
    writer.name("tokenEndpoint")
    StringAdapter.toJson(writer, customScalarAdapters, value.tokenEndpoint)
  }
}

/**
 * Reads the clientAuthentication union in two passes over one object: first only __typename, then,
 * after rewinding, the field set of whichever view the typename selects. The caller must supply a
 * buffered reader through obj(true), since the rewind depends on it.
 */
private object OAuthClientAuthenticationAdapter : Adapter<OAuthConfigFields.ClientAuthentication> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    OAuthConfigFields.ClientAuthentication {
    var __typename: String? = null
    var _onNone: OAuthConfigFields.OnNone? = null
    var _onCredentials: OAuthConfigFields.OnCredentials? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The typename decides which views get read, so a response without it fails here with an
    // IllegalStateException before any view is attempted.
    check(__typename != null) {
      "__typename was not found"
    }

    // Example: with __typename "None" this test is true and onNone is filled, while the
    // Credentials test below is false and onCredentials stays null; with "Credentials" the reverse
    // holds. A typename matching neither leaves both views null.
    if (possibleTypes("None").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
      // The typename loop has already gone through the object, so without rewinding the view
      // adapter would start past the fields it needs.
      reader.rewind()
      _onNone = OAuthNoneAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("Credentials").evaluate(customScalarAdapters.adapterContext.variables(),
        __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      _onCredentials = OAuthCredentialsAdapter.fromJson(reader, customScalarAdapters)
    }

    return OAuthConfigFields.ClientAuthentication(
      __typename = __typename,
      onNone = _onNone,
      onCredentials = _onCredentials,
    )
  }

  /**
   * Writes __typename and then the fields of whichever view is set directly into the same object,
   * flattening the inline fragment back into one JSON object as it was read.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthConfigFields.ClientAuthentication,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNone != null) {
      OAuthNoneAdapter.toJson(writer, customScalarAdapters, value.onNone)
    }
    if (value.onCredentials != null) {
      OAuthCredentialsAdapter.toJson(writer, customScalarAdapters, value.onCredentials)
    }
  }
}

private object OAuthNoneAdapter : Adapter<OAuthConfigFields.OnNone> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    OAuthConfigFields.OnNone {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OAuthConfigFields.OnNone(
      __typename = __typename!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthConfigFields.OnNone,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}

private object OAuthCredentialsAdapter : Adapter<OAuthConfigFields.OnCredentials> {
  private val RESPONSE_NAMES: List<String> = listOf("clientId", "clientSecret", "scope", "redirectUri")

  /**
   * clientId, clientSecret and redirectUri are required and throw at !! if absent, while scope may
   * be missing or null and is then kept as null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    OAuthConfigFields.OnCredentials {
    var _clientId: String? = null
    var _clientSecret: String? = null
    var _scope: String? = null
    var _redirectUri: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _clientId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _clientSecret = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _scope = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _redirectUri = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OAuthConfigFields.OnCredentials(
      clientId = _clientId!!,
      clientSecret = _clientSecret!!,
      scope = _scope,
      redirectUri = _redirectUri!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthConfigFields.OnCredentials,
  ) {
    writer.name("clientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientId)
    writer.name("clientSecret")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientSecret)
    writer.name("scope")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.scope)
    writer.name("redirectUri")
    StringAdapter.toJson(writer, customScalarAdapters, value.redirectUri)
  }
}

private object OAuthLogoutAdapter : Adapter<OAuthConfigFields.Logout> {
  private val RESPONSE_NAMES: List<String> = listOf("endpoint", "redirectUri")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    OAuthConfigFields.Logout {
    var _endpoint: String? = null
    var _redirectUri: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _endpoint = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _redirectUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // endpoint is required; redirectUri stays null when its key is missing or null.
    return OAuthConfigFields.Logout(
      endpoint = _endpoint!!,
      redirectUri = _redirectUri,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OAuthConfigFields.Logout,
  ) {
    writer.name("endpoint")
    StringAdapter.toJson(writer, customScalarAdapters, value.endpoint)
    writer.name("redirectUri")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUri)
  }
}
