#!/bin/sh
# Run by `mvn` (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied every AAR to
# <build dir>/aar/ (the build dir is the first argument, target by default).
# Unpacks the AARs, puts their classes into <build dir>/classes, and links the app's and the libraries' resources with
# Debian's aapt2 against the API 29 framework: R.java for the app and for every library package, and
# <build dir>/resources.ap_, which Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -e
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt2 >/dev/null || ! command -v unzip >/dev/null || [ ! -f $fw ]; then
  apt-get update && apt-get install -y aapt android-framework-res unzip   # a clean CI machine (root)
fi
project=$(cd "$(dirname "$0")" && pwd)
cd "${1:-$project/target}"
for aar in aar/*.aar; do rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"; done
rm -rf aar/*/res/*-v3[1-9]*   # material >= 1.5: its API 31+ folders (android:color/system_*) do not link against API 29
for jar in aar/*/classes.jar aar/*/libs/*.jar; do [ ! -f "$jar" ] || unzip -qo "$jar" -d classes; done
# Stub "android" package holding the API 31+ framework symbols that newer androidx names (androidx.core >= 1.7:
# attr/lStar) at their public ids (from android.R in android-all); aapt (v1) -x gives it package id 0x01.
mkdir -p stub/res/values
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > stub/res/values/attrs.xml
echo '<manifest package="android"/>' > stub/AndroidManifest.xml
aapt package -f -x -M stub/AndroidManifest.xml -S stub/res -F stub.apk
# The source root: src/main/java less H3, n3 and coroutines, library internals that stay out of the build (README),
# as hard links (the Kotlin compiler does not follow symbolic links). Compiler messages name target/sources/...:
# the same file under src/main/java.
rm -rf sources && mkdir sources
for dir in "$project"/src/main/java/*/; do
  case $(basename "$dir") in H3|n3|coroutines) ;; *) cp -al "${dir%/}" sources/ ;; esac
done
# The library branches of the merged dispatchers stay beside them, out of the build too (README).
find sources -name '*LibraryBranches.kt' -delete
rm -rf flat generated-sources/r && mkdir -p flat generated-sources/r
overlays=""
for res in aar/*/res; do
  lib=$(basename "$(dirname "$res")")
  aapt2 compile --dir "$res" -o "flat/$lib.zip"
  overlays="$overlays -R flat/$lib.zip"
done
aapt2 compile --dir "$project/src/main/res" -o flat/app.zip
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
# -R links with overlay semantics, the last one winning: the app's own resources go last.
aapt2 link -o resources.ap_ --manifest "$project/src/main/AndroidManifest.xml" -I $fw -I stub.apk \
  --java generated-sources/r --extra-packages "$packages" --auto-add-overlay $overlays -R flat/app.zip
