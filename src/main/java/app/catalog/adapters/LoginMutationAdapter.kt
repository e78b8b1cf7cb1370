/*
 * Converts the LoginMutation response between JSON and its model in two levels. The top adapter
 * reads the login object through a buffered object adapter. LoginAdapter reads __typename,
 * rewinds, and passes the same object to EntitlementResultAdapter for the EntitlementFields
 * fragment. Writing follows the same path, with the fragment's fields written into the login
 * object after __typename.
 */
package app.catalog.adapters

import app.content.graphql.EntitlementResultAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.LoginMutation

/**
 * Reads the response of LoginMutation: login with the EntitlementFields fragment.
 */
object LoginMutationAdapter : Adapter<LoginMutation.Data> {
    /**
     * Index 0 of this list is "login"; that is the only index the loop below acts on.
     */
    private val RESPONSE_NAMES = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginMutation.Data {
        var login: LoginMutation.Login? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the login object so that the rewind() in LoginAdapter can
                // return to its first field.
                0 -> login = LoginAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws when the response object had no login field.
        return LoginMutation.Data(login!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginMutation.Data) {
        writer.name("login")
        LoginAdapter.obj(true).toJson(writer, customScalarAdapters, value.login)
    }

    private object LoginAdapter : Adapter<LoginMutation.Login> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginMutation.Login {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its first field.
            reader.rewind()
            // Reading from the rewound start lets the fragment adapter see every field of the
            // object in any order, __typename included.
            val entitlementFields = EntitlementResultAdapter.fromJson(reader, customScalarAdapters)
            // The !! fails when __typename was not present in the login object.
            return LoginMutation.Login(__typename!!, LoginMutation.Login.Fragments(entitlementFields))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginMutation.Login) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes its fields into the same login object, without a name of
            // its own.
            EntitlementResultAdapter.toJson(writer, customScalarAdapters, value.fragments.entitlementFields)
        }
    }
}
