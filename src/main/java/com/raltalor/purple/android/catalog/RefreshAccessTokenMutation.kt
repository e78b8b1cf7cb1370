/*
 * Defines a GraphQL mutation for Apollo Kotlin that trades a refresh token, together with app and
 * device info, for a fresh entitlement result. Apollo writes the three constructor values as
 * variables through serializeVariables and parses the reply through adapter() into Data and then
 * RefreshAccessToken, whose fields live in fragments.entitlementFields.
 */
package com.raltalor.purple.android.catalog

import adapters.RefreshAccessTokenResponseAdapter
import adapters.RefreshAccessTokenVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.content.graphql.EntitlementFields
import selections.RefreshAccessTokenSelections
import app.catalog.input.AppInfo
import app.catalog.input.DeviceInfo
import app.catalog.input.LoginSelections

public data class RefreshAccessTokenMutation(
  public val appInfo: AppInfo,
  public val deviceInfo: DeviceInfo,
  public val refreshToken: String,
) : Mutation<RefreshAccessTokenMutation.Data> {
  public override fun id(): String =
      "496a5811261ee4f483aaaa377580e5bd224f6639fe02b7d7b598c17ee26b347f"

  public override fun document(): String = document

  public override fun name(): String = "RefreshAccessToken"

  public override fun rootField(): CompiledField = CompiledField.Builder("data", LoginSelections.type).selections(RefreshAccessTokenSelections.__root).build()

  public override fun adapter(): Adapter<Data> = RefreshAccessTokenResponseAdapter.obj()

  public override
      fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit
      {
    RefreshAccessTokenVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class Data(
    public val refreshAccessToken: RefreshAccessToken,
  ) : Mutation.Data

  /**
   * __typename tells which EntitlementResult type came back: for EntitlementError the fragment
   * carries code and message, and for EntitlementUserData it carries accessToken, refreshToken and
   * roles.
   */
  public data class RefreshAccessToken(
    public val __typename: String,
    public val fragments: Fragments,
  ) {
    public data class Fragments(
      public val entitlementFields: EntitlementFields,
    )
  }

  public companion object {
    /**
     * Any other EntitlementResult type matches neither inline fragment, so only __typename is
     * requested for it.
     */
    public val document: String
      get() =
        "mutation RefreshAccessToken(${'$'}appInfo: AppInfo!, ${'$'}deviceInfo: DeviceInfo!, ${'$'}refreshToken: String!) { refreshAccessToken(appInfo: ${'$'}appInfo, deviceInfo: ${'$'}deviceInfo, refreshToken: ${'$'}refreshToken) { __typename ...EntitlementFields } }  fragment EntitlementFields on EntitlementResult { __typename ... on EntitlementError { code message } ... on EntitlementUserData { accessToken refreshToken roles } }"

  }
}
