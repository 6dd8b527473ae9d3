#!/usr/bin/env bash
# Makes R and the resource apk with Debian's aapt from src/main/res and the unpacked AARs'
# res, puts the AARs' classes on the compile class path (target/classes) and writes
# Robolectric's test_config.properties. Usage: aapt.sh <build directory>
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "$1")
base=$(pwd)
mkdir -p "$out/aars" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools" "$out/res-fixed"
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
[ -f "$out/test-aars/classes.jar" ] || unzip -qo "$out"/test-aars/*.aar classes.jar -d "$out/test-aars"
resargs=()
packages=()
for aar in "$out"/aars/*/; do
  name=$(basename "$aar")
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF'
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    fixed="$out/res-fixed/$name"
    if [ ! -d "$fixed" ]; then
      cp -r "$aar/res" "$fixed"
      # aapt 1 refuses three things that newer AARs hold: <id name=".."/> in values,
      # formats on android: attrs inside declare-styleable, and @id forward references.
      find "$fixed" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
        -e 's#(<attr )format="[^"]*" (name="android:[^"]*")#\1\2#g' {} +
      find "$fixed" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    resargs+=(-S "$fixed")
    pkg=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/app.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_custom_package=com.obrerel.placeandpeople
PROPS
