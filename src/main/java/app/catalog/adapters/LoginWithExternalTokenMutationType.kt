/*
 * Converts the LoginWithExternalTokenMutation response between JSON and its model in two levels.
 * The top adapter reads loginWithExternalToken through a buffered object adapter. The inner
 * adapter reads __typename, rewinds, and passes the same object to EntitlementResultAdapter for
 * the fragment. Writing mirrors this, putting the fragment's fields into the same object after
 * __typename.
 */
package app.catalog.adapters

import app.content.graphql.EntitlementResultAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.LoginWithExternalTokenMutation

/**
 * Reads the response of LoginWithExternalTokenMutation: loginWithExternalToken with the EntitlementFields fragment.
 */
object LoginWithExternalTokenMutationType : Adapter<LoginWithExternalTokenMutation.Data> {
    /**
     * selectName returns 0 only for "loginWithExternalToken"; any other result ends the read loop.
     */
    private val RESPONSE_NAMES = listOf("loginWithExternalToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithExternalTokenMutation.Data {
        var loginWithExternalToken: LoginWithExternalTokenMutation.LoginWithExternalToken? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object, which the rewind() in
                // LoginWithExternalTokenAdapter relies on.
                0 -> loginWithExternalToken = LoginWithExternalTokenAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws when loginWithExternalToken never appeared in the response object.
        return LoginWithExternalTokenMutation.Data(loginWithExternalToken!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginWithExternalTokenMutation.Data) {
        writer.name("loginWithExternalToken")
        LoginWithExternalTokenAdapter.obj(true).toJson(writer, customScalarAdapters, value.loginWithExternalToken)
    }

    private object LoginWithExternalTokenAdapter : Adapter<LoginWithExternalTokenMutation.LoginWithExternalToken> {
        /**
         * __typename is the only field read by name here; every other field is left to the
         * fragment adapter after the rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginWithExternalTokenMutation.LoginWithExternalToken {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its first field.
            reader.rewind()
            // Starting again at the object's first field, EntitlementResultAdapter reads the same
            // fields that the loop above passed over.
            val entitlementFields = EntitlementResultAdapter.fromJson(reader, customScalarAdapters)
            // The !! fails when the object carried no __typename.
            return LoginWithExternalTokenMutation.LoginWithExternalToken(__typename!!, LoginWithExternalTokenMutation.LoginWithExternalToken.Fragments(entitlementFields))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginWithExternalTokenMutation.LoginWithExternalToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are added to the open object after __typename, with no
            // wrapping name.
            EntitlementResultAdapter.toJson(writer, customScalarAdapters, value.fragments.entitlementFields)
        }
    }
}
