// Stand-in for the Firebase Kotlin extensions, which no registry here serves.
package com.google.firebase.ktx

/** The entry point that the Firebase products hang their extensions on. */
object Firebase
