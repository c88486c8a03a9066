#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied the AAR files into target/aar/{main,classes,test}/.
#  0. unzips every AAR into target/aar/{main,classes,test}/<name>/
#  1. unzips every AAR's classes.jar (+ libs/*.jar) into target/classes (main, classes) or target/test-classes (test)
#  2. runs aapt (v1) once: R.java for the app + every library package of main, and target/robolectric/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric onto the test class path
set -euo pipefail
BASE=${1:?basedir}; T=${2:?build dir}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/robolectric"

unpack_classes() { # $1 aar dir, $2 dest
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    if unzip -Z1 "$j" | grep '^META-INF/' >/dev/null; then unzip -qo "$j" -x 'META-INF/*' -d "$2"; else unzip -qo "$j" -d "$2"; fi
  done
  return 0
}

for f in "$T"/aar/main/*.aar "$T"/aar/classes/*.aar "$T"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"
done

RES=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aar/main/*/; do
  d=${d%/}
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
for d in "$T"/aar/classes/*/; do
  [ -d "$d" ] && unpack_classes "${d%/}" "$T/classes"
done
for d in "$T"/aar/test/*/; do
  [ -d "$d" ] && unpack_classes "${d%/}" "$T/test-classes"
done

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/robolectric/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/robolectric/resources.ap_
android_custom_package=ru.etta
PROPS

