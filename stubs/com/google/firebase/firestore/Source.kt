// Stand-in for Firestore's Source: where a read comes from (the in-memory store answers all of them).
package com.google.firebase.firestore

enum class Source { DEFAULT, SERVER, CACHE }
