"""Compiles Kotlin and Java into target/classes (called by build/compile.sh after aapt).

The sources are src/main/java and stubs/, less the files that build/out-of-build.txt lists (the
first commit's files not yet in the build; the list only shrinks). With --grow it tries every file
of that list too, leaves out again each file that fails (and each that depends on one), and
rewrites the list with the files that still fail.
"""
import os, re, shutil, subprocess, sys

OUT_LIST = 'build/out-of-build.txt'
T = 'target'
FRAMEWORK_RES = 'src/main/res'


def all_sources():
    found = []
    for root in ('src/main/java', 'stubs'):
        for d, _, names in os.walk(root):
            found += [os.path.join(d, n) for n in names if n.endswith(('.java', '.kt'))]
    return sorted(found)


def read_out():
    if not os.path.exists(OUT_LIST):
        return set()
    return {l.strip() for l in open(OUT_LIST, encoding='utf-8') if l.strip() and not l.startswith('#')}


def kotlinc(cp, kt, java):
    jars = [os.path.join(T, 'kotlinc', j) for j in os.listdir(os.path.join(T, 'kotlinc'))]
    plugin = [j for j in jars if 'android-extensions' in j][0]
    compiler = [j for j in jars if j != plugin]
    args = ['java', '-Xmx3g', '-cp', ':'.join(compiler), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-d', os.path.join(T, 'classes'), '-cp', cp, '-jvm-target', '1.8', '-no-reflect', '-no-stdlib',
            '-nowarn', '-Xskip-metadata-version-check', '-Xnullability-annotations=@android.annotation:warn',
            '-Xplugin=' + plugin,
            '-P', 'plugin:org.jetbrains.kotlin.android:package=cn.ciciyy.cc',
            '-P', 'plugin:org.jetbrains.kotlin.android:variant=main;' + os.path.abspath(FRAMEWORK_RES)]
    argfile = os.path.join(T, 'kotlin-args.txt')
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % a.replace('\\', '\\\\') for a in args[4:] + kt + java) + '\n')
    r = subprocess.run(args[:4] + ['@' + argfile], capture_output=True, text=True)
    bad = set(re.findall(r'^(?:e: )?(?:file://)?([^:\s]+\.kt):\d+:\d+: error', r.stderr, re.M))
    # a class whose supertype is missing fails the whole run, named but with no file
    for name in re.findall(r'^\s+class ([\w.]+), unresolved supertypes', r.stderr, re.M):
        parts = name.split('.')
        for n in range(len(parts), 0, -1):
            for root in ('src/main/java', 'stubs'):
                for ext in ('.java', '.kt'):
                    f = os.path.join(root, *parts[:n]) + ext
                    if os.path.exists(f):
                        bad.add(f)
    return r.returncode, r.stderr, {os.path.relpath(b) for b in bad}


def javac(cp, java, gen):
    argfile = os.path.join(T, 'javac-files.txt')
    with open(argfile, 'w') as f:
        f.write('\n'.join(java + gen) + '\n')
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-Xmaxerrs', '1000000',
                        '-implicit:none', '-d', os.path.join(T, 'classes'), '-cp', cp, '@' + argfile],
                       capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M))
    return r.returncode, r.stdout + r.stderr, bad


def main():
    grow = '--grow' in sys.argv
    cp = os.path.join(T, 'aar-classes') + ':' + os.path.join(T, 'classes') + ':' + open(os.path.join(T, 'classpath.txt')).read().strip()
    gen = [os.path.join(d, n) for g in ('r', 'glide') for d, _, ns in os.walk(os.path.join(T, 'gen', g))
           for n in ns if n.endswith('.java')]
    out = read_out()
    for d in ('com/elnedex', 'cn/ciciyy'):
        shutil.rmtree(os.path.join(T, 'classes', d), ignore_errors=True)
    todo = [s for s in all_sources() if grow or s not in out]
    failed = set()
    while True:
        files = [s for s in todo if s not in failed]
        kt = [s for s in files if s.endswith('.kt')]
        java = [s for s in files if s.endswith('.java')]
        if kt:
            rc, log, bad = kotlinc(cp, kt, java + gen)
            if rc != 0:
                if not grow or not bad:
                    sys.stderr.write(log)
                    sys.exit('kotlinc failed')
                failed |= bad
                print('kotlinc: %d files fail, %d out' % (len(bad), len(failed)), flush=True)
                continue
        rc, log, bad = javac(cp, java, gen)
        if rc != 0:
            if not grow or not bad:
                sys.stderr.write(log)
                sys.exit('javac failed')
            failed |= bad
            print('javac: %d files fail, %d out' % (len(bad), len(failed)), flush=True)
            continue
        break
    if grow:
        first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(
            ['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]],
            capture_output=True, text=True).stdout.split())
        regressed = sorted(f for f in failed - out if f in first)
        new_failing = sorted(failed - out - set(regressed))
        with open(os.path.join(T, 'new-failing.txt'), 'w') as f:
            f.write(''.join(s + '\n' for s in new_failing))
        if new_failing:
            print('new files that fail (target/new-failing.txt): %d' % len(new_failing))
        if regressed:
            sys.exit('files in the build that no longer compile:\n  ' + '\n  '.join(regressed))
        new_out = sorted(out & failed)
        with open(OUT_LIST, 'w', encoding='utf-8') as f:
            f.write('# First-commit sources still out of the build (build/compile.py --grow shrinks it).\n')
            f.write(''.join(s + '\n' for s in new_out))
        print('out of the build: %d (was %d)' % (len(new_out), len(out)))

if __name__ == '__main__':
    main()
