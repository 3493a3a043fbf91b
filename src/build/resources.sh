#!/usr/bin/env bash
# Run by Maven (generate-sources): unzips the AARs that copy-dependencies put in target/aars, puts
# their classes in target/classes (androidx.test's, from target/test-aars, in target/test-classes),
# and has Debian's aapt make R (for the app and each library with resources) and
# target/resources.ap_ (manifest, resources, assets) for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=()
pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then
    # What aapt 1 does not read in these libraries' res
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
    find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
# Robolectric's own AARs (androidx.test) go on the test class path
for aar in $t/test-aars/*.aar; do
  unzip -p "$aar" classes.jar > $t/test-aar.jar
  unzip -qo $t/test-aar.jar -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $t/resources.ap_
find $t/generated-sources/r -name R.java -exec perl -0777 -pi -e 's#/\*.*?\*/\n?##gs' {} +
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
